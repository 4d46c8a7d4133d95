/*
 * Thin wrapper over PixelCopy.request that copies a SurfaceView's contents into a bitmap; the
 * listener runs on the given handler's thread.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;

public abstract class PixelCopyHelper {
    public static void copySurface(SurfaceView source, Bitmap destination, PixelCopy.OnPixelCopyFinishedListener listener, Handler looper) {
        PixelCopy.request(source, destination, listener, looper);
    }
}
