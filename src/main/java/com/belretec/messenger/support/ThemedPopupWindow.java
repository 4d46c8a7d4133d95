/*
 * Popup window with no behavior of its own; the constructor passes all four arguments straight to
 * PopupWindow.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class ThemedPopupWindow extends PopupWindow {
    public ThemedPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
