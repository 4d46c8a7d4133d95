/*
 * Drives one of four SwipeRefreshLayout motions, chosen by kind, from the interpolated time f that
 * the animation framework passes to applyTransformation.
 */
package com.belretec.messenger.support;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    // 0: scale up, 1: scale down, 2: move to the resting offset, otherwise move back to the start
    public final int kind;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, int kind) {
        this.kind = kind;
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.kind) {
            case 0:
                this.layout.setAnimationProgress(f);
                return;
            case 1:
                // Runs the progress from 1 down to 0 as f goes from 0 to 1.
                this.layout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                swipeRefreshLayout.getClass();
                // The target offset is l0 minus the absolute value of Q.
                int iAbs = swipeRefreshLayout.l0 - Math.abs(swipeRefreshLayout.Q);
                int i = swipeRefreshLayout.M;
                // Interpolates linearly from M toward the target. For example, M = 10, target 110
                // and f = 0.5 give 10 + 50 = 60.
                int iH = i + (int) ((iAbs - i) * f);
                // The call takes a shift rather than a position, so the current top of H is
                // subtracted from the wanted offset.
                swipeRefreshLayout.setTargetOffsetTopAndBottom(iH - swipeRefreshLayout.H.getTop());
                ProgressDrawable drawable = swipeRefreshLayout.n0;
                float f2 = 1.0f - f;
                ProgressRing ring = drawable.ring;
                // The ring's scale shrinks from 1 to 0 over the animation and is written only when
                // it changes; the drawable is then redrawn.
                if (f2 != ring.scale) {
                    ring.scale = f2;
                }
                drawable.invalidateSelf();
                return;
            default:
                // Every other kind passes f unchanged to the layout's e method.
                this.layout.e(f);
                return;
        }
    }
}
