/*
 * Animator listener that forwards an animation's start and end to an AnimationOwner, with the
 * integer kind choosing which owner callbacks run. At the end, kinds 0 and 2 call finishExit and
 * every other kind calls finishEnter. At the start, kind 1 calls beforeEnter, kind 2 calls
 * beforeExit, and any other kind does nothing beyond the adapter's empty default.
 */
package com.belretec.messenger.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationListener extends AnimatorListenerAdapter {
    public final int kind;
    public final AnimationOwner target;

    public AnimationListener(AnimationOwner animationOwner, int i) {
        this.kind = i;
        this.target = animationOwner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Kinds other than 0, 1 and 2, including negative ones, fall to default and finish like
        // kind 1.
        switch (this.kind) {
            case 0:
                this.target.finishExit();
                return;
            case 1:
                this.target.finishEnter();
                return;
            case 2:
                this.target.finishExit();
                return;
            default:
                this.target.finishEnter();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                this.target.callbacks.beforeEnter();
                return;
            case 2:
                this.target.callbacks.beforeExit();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    // The middle argument is ignored; only the last one selects the kind
    public AnimationListener(AnimationOwner animationOwner, int i, int i1) {
        this.kind = i1;
        this.target = animationOwner;
    }
}
