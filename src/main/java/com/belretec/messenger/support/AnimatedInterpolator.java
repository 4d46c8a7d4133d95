/*
 * Interpolator that forwards getProgress and getInterpolation to whichever Interpolator2 is
 * current, while animateTo makes the spring animator current and sets its target and direction.
 * animator must be set before animateTo runs, and interpolator before either getter is called.
 */
package com.belretec.messenger.support;

public final class AnimatedInterpolator extends ProgressInterpolator {

    public Interpolator2 interpolator;
    public SpringInterpolator animator;
    public TimingCurve timing;

    @Override
    public final float getProgress() {
        return interpolator.getProgress();
    }

    public final void animateTo(float endValue, float endTime, float currentValue, float stiffness, float dampingRatio,
            float velocity) {
        SpringInterpolator animator = this.animator;
        interpolator = animator;
        animator.endValue = endValue;
        // When endValue exceeds endTime the spring runs reversed from the negated current value
        // over endValue - endTime, so endValue 1 and endTime 0 give distance 1; otherwise it runs
        // forward over endTime - endValue. configure takes dampingRatio before velocity and
        // stiffness last.
        if (endValue > endTime) {
            animator.reversed = true;
            animator.configure(-currentValue, endValue - endTime, dampingRatio, velocity, stiffness);
        } else {
            animator.reversed = false;
            animator.configure(currentValue, endTime - endValue, dampingRatio, velocity, stiffness);
        }
    }

    @Override
    public final float getInterpolation(float t) {
        return interpolator.getInterpolation(t);
    }
}
