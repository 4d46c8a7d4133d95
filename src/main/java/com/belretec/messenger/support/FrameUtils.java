/*
 * Wraps a Runnable in FrameRunnable and posts it to the calling thread's Choreographer for the
 * next frame.
 */
package com.belretec.messenger.support;

import android.view.Choreographer;

public abstract class FrameUtils {
    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameRunnable(runnable));
    }
}
