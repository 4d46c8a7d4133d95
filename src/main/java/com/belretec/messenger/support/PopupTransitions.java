/*
 * Static helpers that pass a Transition straight to a PopupWindow's enter or exit transition
 * setter, adding no checks or state.
 */
package com.belretec.messenger.support;

import android.transition.Transition;
import android.widget.PopupWindow;

public abstract class PopupTransitions {
    public static void setEnterTransition(PopupWindow window, Transition transition) {
        window.setEnterTransition(transition);
    }

    public static void setExitTransition(PopupWindow window, Transition transition) {
        window.setExitTransition(transition);
    }
}
