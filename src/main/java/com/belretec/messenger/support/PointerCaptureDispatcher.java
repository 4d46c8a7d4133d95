/*
 * Passes a pointer-capture change straight to a window callback, with no checks of its own.
 */
package com.belretec.messenger.support;

import android.view.Window;

public abstract class PointerCaptureDispatcher {
    public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
        callback.onPointerCaptureChanged(hasCapture);
    }
}
