/*
 * Loads http and https image requests through a shared OkHttp client and turns an integer cache
 * policy into OkHttp cache headers. canHandle filters requests by URI scheme. getRetryCount and
 * isConnectedOrUnknown report a retry limit and the network condition to the base handler. load
 * performs one blocking call and returns the body stream, tagged by whether it came from the disk
 * cache or the network.
 */
package com.belretec.messenger.support;

import android.net.NetworkInfo;
import android.os.Handler;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CachingNetworkLoader extends ImageRequestHandler {
    public final HttpClientHolder client;
    public final StatsDispatcher stats;

    public CachingNetworkLoader(HttpClientHolder httpClientHolder, StatsDispatcher statsDispatcher) {
        this.client = httpClientHolder;
        this.stats = statsDispatcher;
    }

    @Override
    public final boolean canHandle(ImageRequest imageRequest) {
        String scheme = imageRequest.uri.getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }

    @Override
    public final boolean isConnectedOrUnknown(NetworkInfo networkInfo) {
        // A null NetworkInfo means the state could not be read, and it counts as connected.
        return networkInfo == null || networkInfo.isConnected();
    }

    @Override
    public final int getRetryCount() {
        return 2;
    }

    @Override
    public final LoadResult load(ImageRequest imageRequest, int i2) throws ContentLengthException, HttpException2 {
        CacheControl cacheControl;
        // Policy 0 sends no Cache-Control and leaves OkHttp's default caching. Offline-only forces
        // the cache, and OkHttp then answers 504 when nothing is cached, which ends in
        // HttpException2.
        if (i2 != 0) {
            if (CachePolicy.isOfflineOnly(i2)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!CachePolicy.shouldReadFromDiskCache(i2)) {
                    builder.noCache();
                }
                if (!CachePolicy.shouldWriteToDiskCache(i2)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        } else {
            cacheControl = null;
        }
        Request.Builder url = new Request.Builder().url(imageRequest.uri.toString());
        if (cacheControl != null) {
            url.cacheControl(cacheControl);
        }
        // execute is synchronous and blocks the calling thread until the response headers arrive.
        Response execute = this.client.httpClient.newCall(url.build()).execute();
        ResponseBody body = execute.body();
        if (execute.isSuccessful()) {
            // cacheResponse is non-null whenever the cache took part in the response.
            CacheTier cacheTier = execute.cacheResponse() == null ? CacheTier.NETWORK : CacheTier.DISK;
            // A zero-length cached body is treated as an error. The body is closed before throwing
            // so it is not left open.
            if (cacheTier == CacheTier.DISK && body.contentLength() == 0) {
                body.close();
                throw new ContentLengthException("Received response with 0 content-length header.");
            }
            // Network downloads of known size are reported to the stats handler.
            if (cacheTier == CacheTier.NETWORK && body.contentLength() > 0) {
                StatsDispatcher statsDispatcher = this.stats;
                // Message code 4 carries the byte count, boxed as a Long, to the stats handler's
                // thread.
                Long valueOf = Long.valueOf(body.contentLength());
                Handler handler = statsDispatcher.handler;
                handler.sendMessage(handler.obtainMessage(4, valueOf));
            }
            // The body is not closed here; whoever reads the returned source owns it.
            return new LoadResult(body.source(), cacheTier);
        }
        // Non-2xx responses close the body and raise the HTTP status code.
        body.close();
        throw new HttpException2(execute.code());
    }
}
