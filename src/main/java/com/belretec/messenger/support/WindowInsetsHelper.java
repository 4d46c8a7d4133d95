/*
 * Static pass-through that sets whether the window's decor view fits the system windows.
 */
package com.belretec.messenger.support;

import android.view.Window;

public abstract class WindowInsetsHelper {
    public static void applyDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
