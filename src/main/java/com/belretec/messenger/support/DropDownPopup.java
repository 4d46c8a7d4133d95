/*
 * The operations a drop-down popup must supply: showing and dismissing it, its adapter, background
 * and prompt text, and the offsets used to position it.
 */
package com.belretec.messenger.support;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface DropDownPopup {
    boolean isShowing();

    int getHorizontalOffset();

    Drawable getBackground();

    void dismiss();

    void setPromptText(CharSequence charSequence);

    void setBackgroundDrawable(Drawable drawable);

    void setHorizontalOffset(int i);

    void setVerticalOffset(int i);

    void setHorizontalOriginalOffset(int i);

    /**
     * Takes the text direction and text alignment to lay the popup out with.
     */
    void show(int textDirection, int textAlignment);

    int getVerticalOffset();

    CharSequence getHintText();

    void setAdapter(ListAdapter listAdapter);
}
