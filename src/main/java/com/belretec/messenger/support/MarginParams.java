/*
 * Margin layout parameters exposing three constructors, each passing straight to
 * ViewGroup.MarginLayoutParams: an explicit size, XML attributes, or a copy of another params
 * object.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
    public MarginParams(int width, int height) {
        super(width, height);
    }

    public MarginParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public MarginParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
