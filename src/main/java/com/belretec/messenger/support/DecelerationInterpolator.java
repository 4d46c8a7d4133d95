/*
 * Interpolates a MotionLayout's motion under constant deceleration. Each call writes
 * initialVelocity minus the elapsed deceleration into the layout's Q field, and getProgress reads
 * that same field back.
 */
package com.belretec.messenger.support;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class DecelerationInterpolator extends ProgressInterpolator {
    public float initialVelocity;
    public float offset;
    public float velocity;
    public final MotionLayout view;

    public DecelerationInterpolator(MotionLayout motionLayout) {
        this.view = motionLayout;
        this.initialVelocity = 0.0f;
        this.offset = 0.0f;
    }

    @Override
    public final float getProgress() {
        return this.view.Q;
    }

    // Position under constant deceleration, stopping once the velocity reaches zero
    @Override
    public final float getInterpolation(float f) {
        float f2 = this.initialVelocity;
        MotionLayout motionLayout = this.view;
        // Time is clamped at initialVelocity / velocity so motion stops there. With 2 and 4, f = 1
        // clamps to 0.5, giving 2*0.5 - 4*0.25/2 = 0.5 plus offset, and Q becomes 0.
        if (f2 > 0.0f) {
            float f3 = this.velocity;
            if (f2 / f3 < f) {
                f = f2 / f3;
            }
            motionLayout.Q = f2 - (f * f3);
            return (f2 * f) - (((f3 * f) * f) / 2.0f) + this.offset;
        }
        // A zero or negative initialVelocity uses the mirrored formula, clamping time at
        // -initialVelocity / velocity.
        float f4 = this.velocity;
        float f5 = -f2;
        if (f5 / f4 < f) {
            f = f5 / f4;
        }
        motionLayout.Q = (f4 * f) + f2;
        return (((f4 * f) * f) / 2.0f) + (f2 * f) + this.offset;
    }
}
