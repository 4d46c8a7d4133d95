/*
 * Applies each animation frame's float value to a delegate's view. Mode 0 sets alpha; any other
 * mode sets both X and Y scale to the same value, so the view scales uniformly.
 */
package com.belretec.messenger.support;

import android.animation.ValueAnimator;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SuffixDelegate target;

    public ViewAnimatorUpdateListener(SuffixDelegate delegate, int mode) {
        this.mode = mode;
        this.target = delegate;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (mode == 0) {
            // The animator must produce Float values; any other value type throws
            // ClassCastException.
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            target.view.setAlpha(floatValue);
            return;
        }
        float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        TextInputDelegate delegate = target;
        delegate.view.setScaleX(floatValue2);
        delegate.view.setScaleY(floatValue2);
    }
}
