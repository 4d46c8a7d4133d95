/*
 * LinearLayout.LayoutParams with extra decoration, gravity and interpolator fields; every
 * constructor only forwards to the parent.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.belretec.messenger.support.FI1;

public final class WeightedLayoutParams extends LinearLayout.LayoutParams {
    public FI1 decoration;
    /**
     * Hides the inherited gravity field; the constructors set only the parent's, so this one stays
     * 0 until assigned.
     */
    public int gravity;
    public Interpolator interpolator;

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    /**
     * Copying from another instance copies only parent fields; decoration, gravity and
     * interpolator start null or 0.
     */
    public WeightedLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
