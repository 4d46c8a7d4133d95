/*
 * ImageButton that records the visibility set by callers, kept apart from visibility changed
 * internally.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {
    /**
     * Last visibility set with isUser true; before any such call it is 0, which is View.VISIBLE.
     */
    public int userSetVisibility;

    public VisibilityImageButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Always applies the visibility, but records it only when isUser is true, so internal show and
     * hide calls leave the caller's choice intact.
     */
    public final void setVisibilityInternal(int i, boolean isUser) {
        super.setVisibility(i);
        if (isUser) {
            this.userSetVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int i) {
        setVisibilityInternal(i, true);
    }
}
