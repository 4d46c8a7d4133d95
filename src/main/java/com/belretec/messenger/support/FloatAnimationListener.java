/*
 * Animates a float on the host's target. The first update of each run takes the start from the
 * target, or 0 without one, and the end from getTargetValue. Every update then sets the
 * interpolated value, cut to a whole number.
 */
package com.belretec.messenger.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class FloatAnimationListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    public float endValue;

    public boolean started;

    public final wS host;

    public float startValue;

    public FloatAnimationListener(wS host) {
        this.host = host;
    }

    public abstract float getTargetValue();

    @Override
    public final void onAnimationEnd(Animator animator) {
        float f = (float) ((int) this.endValue);
        jq0 target = this.host.b;
        if (target != null) {
            target.l(f);
        }
        // Clearing started makes the next run capture fresh start and end values.
        this.started = false;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!this.started) {
            jq0 target = this.host.b;
            this.startValue = target == null ? 0.0f : target.a.m;
            this.endValue = getTargetValue();
            this.started = true;
        }
        float f = this.startValue;
        // Going from 10 to 50 at fraction 0.33 gives 23.2, which is set as 23. The int cast cuts
        // toward zero.
        float fraction = (float) ((int) ((valueAnimator.getAnimatedFraction() * (this.endValue - f)) + f));
        jq0 target2 = this.host.b;
        if (target2 != null) {
            target2.l(fraction);
        }
    }
}
