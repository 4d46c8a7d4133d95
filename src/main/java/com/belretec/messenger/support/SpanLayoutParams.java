/*
 * RecyclerView layout params extended with two ints: a span index and a span count.
 */
package com.belretec.messenger.support;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class SpanLayoutParams extends RecyclerView.LayoutParams {

    public int spanCount;
    public int spanIndex;

    /**
     * Only this constructor sets spanIndex to -1. The other constructors leave both fields at the
     * Java default of 0, so the two cases start with different spanIndex values.
     */
    public SpanLayoutParams(int width, int height) {
        super(width, height);
        this.spanIndex = -1;
        this.spanCount = 0;
    }

    public SpanLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SpanLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public SpanLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
