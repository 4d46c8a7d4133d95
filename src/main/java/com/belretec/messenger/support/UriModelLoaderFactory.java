/*
 * Lets an image loader take Uri models, handling only media store URIs on SDK 29 (Android 10) and
 * later. Each load is keyed by the Uri and fetched by a MediaStoreFetcher given both decoders, the
 * size and the options.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriModelLoaderFactory implements ResourceDecoder {
    public final Context appContext;
    public final ResourceDecoder contentLoader;
    public final ResourceDecoder fileLoader;
    public final Class modelClass;

    public UriModelLoaderFactory(Context context, ResourceDecoder resourceDecoder, ResourceDecoder resourceDecoder2, Class cls) {
        // Holding the application context avoids keeping a shorter-lived context such as an
        // Activity alive.
        this.appContext = context.getApplicationContext();
        this.fileLoader = resourceDecoder;
        this.contentLoader = resourceDecoder2;
        this.modelClass = cls;
    }

    @Override
    public final ResourceHolder2 buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        return new ResourceHolder2(new ObjectKey(uri), new MediaStoreFetcher(this.appContext, this.fileLoader, this.contentLoader, uri, i, i2, options, this.modelClass));
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && MediaUriChecks.isMediaStoreUri(uri);
    }
}
