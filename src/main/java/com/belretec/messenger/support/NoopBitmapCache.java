package com.belretec.messenger.support;

import android.graphics.Bitmap;

/**
 * Bounded by maxSize. Evicted bitmaps are left untouched.
 */
public final class NoopBitmapCache extends LruCacheBase {
    public NoopBitmapCache(int maxSize)
    {
        super(maxSize);
    }

    // Nothing to release when an entry is dropped
    @Override
    public final void onEntryRemoved(Bitmap bitmap)
    {
    }
}
