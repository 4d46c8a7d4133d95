/*
 * Drives a window insets animation one frame at a time from a ValueAnimator. Each update pushes
 * the raw fraction into the controller's animation and reads back the interpolated fraction. It
 * then builds insets that blend start towards end for the types in typeMask and leave every other
 * type at its start value. The result goes to the view, with the controller as the only running
 * animation.
 */
package com.belretec.messenger.support;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final InsetsAnimationController controller;
    public final InsetsCompat endInsets;
    public final InsetsCompat startInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationListener(InsetsAnimationController insetsAnimationController, InsetsCompat insetsCompat, InsetsCompat insetsCompat2, int i, View view) {
        this.controller = insetsAnimationController;
        this.startInsets = insetsCompat;
        this.endInsets = insetsCompat2;
        this.typeMask = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        InsetsAnimationController insetsAnimationController = this.controller;
        // The raw fraction is set first so that the interpolated fraction read next belongs to
        // this frame.
        insetsAnimationController.animation.setFraction(animatedFraction);
        float interpolatedFraction = this.controller.animation.getInterpolatedFraction();
        PathInterpolator pathInterpolator = InsetsHelper.INTERPOLATOR;
        InsetsBuilderBase instance;

        // The builder is chosen by platform level: one for API 30 and up, one for API 29, and the
        // legacy one below that.
        if (Build.VERSION.SDK_INT >= 30) {
            instance = new InsetsBuilderApi30(this.startInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            instance = new InsetsBuilderApi29(this.startInsets);
        } else {
            instance = new InsetsBuilderLegacy(this.startInsets);
        }
        // walk every inset type bit; animated types move from start towards end
        for (int i = 1; i <= 256; i <<= 1) {
            if ((this.typeMask & i) == 0) {
                instance.setInsets(i, this.startInsets.state.getInsets(i));
            } else {
                Insets insets = this.startInsets.state.getInsets(i);
                Insets insets2 = this.endInsets.state.getInsets(i);
                // f is the share of the animation still to run, and each side's delta is (start -
                // end) * f + 0.5, truncated toward zero. Example: start top 0 and end top 100 at
                // interpolated fraction 0.25 give f = 0.75 and -75 + 0.5 = -74.5, which becomes
                // -74.
                float f = 1.0f - interpolatedFraction;
                instance.setInsets(i, InsetsCompat.withDelta(insets,
                        (int) ((insets.left - insets2.left) * f + 0.5d),
                        (int) ((insets.top - insets2.top) * f + 0.5d),
                        (int) ((insets.right - insets2.right) * f + 0.5d),
                        (int) ((insets.bottom - insets2.bottom) * f + 0.5d)));
            }
        }
        final InsetsCompat build = instance.build();
        final List singletonList = Collections.singletonList(this.controller);
        InsetsHelper.apply(this.view, build, singletonList);
    }
}
