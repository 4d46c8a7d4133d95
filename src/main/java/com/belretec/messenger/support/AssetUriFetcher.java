package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public final class AssetUriFetcher extends BaseFetcher {
    public final Context context;
    public final Object lock = new Object();
    public AssetManager assetManager;

    public AssetUriFetcher(Context context) {
        this.context = context;
    }

    @Override
    public final boolean canHandle(FetchRequest imageRequest) {
        Uri uri = imageRequest.uri;
        // Requires the file scheme and a first path segment of android_asset; an empty path is
        // rejected before get(0), so that call cannot throw.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final FetchResult openStream(FetchRequest imageRequest, int i) throws IOException {
        if (this.assetManager == null) {
            synchronized (this.lock) {
                // Checked again inside the lock so that two threads racing past the outer check
                // assign the manager only once.
                if (this.assetManager == null) {
                    this.assetManager = this.context.getAssets();
                }
            }
        }
        // 22 is the length of the "file:///android_asset/" prefix
        return new FetchResult(ObjectEquality.wrapStream(this.assetManager.open(imageRequest.uri.toString().substring(22))), CacheTier.DISK);
    }
}
