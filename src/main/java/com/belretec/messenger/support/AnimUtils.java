/*
 * Shared interpolator instances plus small helpers that clamp an input into a range and
 * interpolate between two values.
 */
package com.belretec.messenger.support;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();

    public static final TableInterpolator easeIn = new TableInterpolator(1);

    public static final TableInterpolator easeOut = new TableInterpolator(0);

    public static final TableInterpolator fastOutSlowIn = new TableInterpolator(TableInterpolator.DEFAULT_TABLE);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float a, float b, float t) {
        return BindingFactory.scaleOffset(b, a, t, a);
    }

    /**
     * Below b1 returns a1 and above b2 returns a2; otherwise lerp gets the fraction of the way s
     * lies through the range, e.g. b1=0, b2=10, s=5 gives 0.5.
     */
    public static float mapRange(float a1, float a2, float b1, float b2, float s) {
        if (s < b1)
            return a1;

        if (s > b2)
            return a2;

        return lerp(a1, a2, (s - b1) / (b2 - b1));
    }

    /**
     * Note the argument order (a, t, b): a=10, t=0.25, b=20 gives 10 + round(2.5) = 13.
     */
    public static int lerpInt(int a, float t, int b) {
        return a + Math.round(t * (b - a));
    }
}
