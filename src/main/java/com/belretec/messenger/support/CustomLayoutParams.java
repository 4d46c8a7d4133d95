/*
 * Layout params that add a SpanGroup (constraintInfo) and an isAnchored flag to
 * RecyclerLayoutParams; each of the four constructors passes straight to the matching superclass
 * one, for an explicit size, XML attributes, or copying existing params.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends RecyclerLayoutParams {
    public SpanGroup constraintInfo;
    public boolean isAnchored;

    public CustomLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public CustomLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
