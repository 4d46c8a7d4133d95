/*
 * Holds one OkHttpClient; the File constructor builds one with a disk response cache in the given
 * directory, capped at maxSize bytes.
 */
package com.belretec.messenger.support;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public final OkHttpClient client;

    public HttpClientHolder(File cacheDir, long maxSize) {
        this(new OkHttpClient.Builder().cache(new Cache(cacheDir, maxSize)).build());
    }

    public HttpClientHolder(OkHttpClient client) {
        this.client = client;
        client.cache();
    }
}
