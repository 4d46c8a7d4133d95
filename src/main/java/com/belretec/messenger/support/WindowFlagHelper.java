/*
 * Window controller whose setFullscreen(true) clears one window flag, adds another and sets system
 * UI flag 16, while setFullscreen(false) only clears flag 16 and leaves both window flags as the
 * enabling call set them.
 */
package com.belretec.messenger.support;

import android.view.Window;

public final class WindowFlagHelper extends WindowController {

    public WindowFlagHelper(Window window, SearchFilterHolder insetsController, int compatInsetTypeVisibility) {
        super(window, insetsController, compatInsetTypeVisibility);
    }


    @Override
    public final void setFullscreen(boolean enabled) {
        if (enabled) {
            final Window window = this.window;
            // drop translucent navigation, let the window draw the system bar backgrounds
            window.clearFlags(134217728);
            window.addFlags(0x80000000);
            setSystemUiFlag(16);
            return;
        }
        unsetSystemUiFlag(16);
    }
}
