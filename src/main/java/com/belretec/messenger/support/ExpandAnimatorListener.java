/*
 * One animator listener that serves two kinds of target, chosen by the constructor: an
 * ExpandController (variant 1) or an ExpandableIndicator (variant 0). For a controller, start
 * makes the view visible, sets animState to 1 and records the animator; end clears both and hides
 * the view unless the animation was cancelled. For an indicator, end either resets it to state 0
 * when the animated value finished at 0, or sets state 2 and redraws; a cancel skips that step
 * once. The cancelled flag belongs to the listener, so one instance should follow one running
 * animation at a time.
 */
package com.belretec.messenger.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    // 0: target is an ExpandableIndicator, 1: target is an ExpandController
    public final int variant;

    public final Object target;
    public boolean cancelled;

    public ExpandAnimatorListener(ExpandController expandController) {
        super();
        this.variant = 1;
        this.target = expandController;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        if (this.variant != 0) {
            // Both variants only record the cancel here; onAnimationEnd, which still follows a
            // cancel, decides what to skip.
            this.cancelled = true;
        } else {
            this.cancelled = true;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.variant != 0) {
            ExpandController controller = (ExpandController) this.target;
            controller.animState = 0;
            controller.currentAnimator = null;
            // After a cancel the view stays visible, though the state fields above are already
            // reset.
            if (this.cancelled) {
                return;
            }
            // 4 is View.INVISIBLE.
            controller.view.setVisibilityInternal(4, false);
            return;
        }
        if (this.cancelled) {
            // The indicator variant clears the flag here because its start callback does not; the
            // controller variant clears it in onAnimationStart.
            this.cancelled = false;
            return;
        }
        ExpandableIndicator expandableIndicator = (ExpandableIndicator) this.target;
        // After the end, getAnimatedValue holds the final value, so 0 means the indicator animated
        // to hidden.
        if (((Float) expandableIndicator.showHideAnimator.getAnimatedValue()).floatValue() == 0.0F) {
            expandableIndicator.animationState = 0;
            expandableIndicator.setState(0);
            return;
        }
        expandableIndicator.animationState = 2;
        expandableIndicator.targetView.invalidate();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (this.variant == 1) {
            ExpandController controller = (ExpandController) this.target;
            controller.view.setVisibilityInternal(0, false);
            controller.animState = 1;
            controller.currentAnimator = animator;
            this.cancelled = false;
            return;
        }
        // The indicator variant does nothing at start.
        super.onAnimationStart(animator);
    }

    public ExpandAnimatorListener(ExpandableIndicator expandableIndicator) {
        super();
        this.variant = 0;
        this.target = expandableIndicator;
        this.cancelled = false;
    }
}
