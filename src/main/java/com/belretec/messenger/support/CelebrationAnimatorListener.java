/*
 * One animator listener class serves three uses, chosen by variant, and target holds a different
 * kind of object in each. Only the end callback acts on anything. Variant 0 hides an ImageView,
 * variant 1 shows the third view of a celebration activity's binding, and any other variant treats
 * target as a list of views and makes each one fully opaque again. The cancel, repeat and start
 * callbacks only null-check the animator.
 */
package com.belretec.messenger.support;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.CelebrationActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CelebrationAnimatorListener implements Animator.AnimatorListener {
    public final int variant;
    /**
     * onAnimationEnd casts this to an ImageView, a CelebrationActivity or an ArrayList of View,
     * depending on variant. A mismatched variant and target fail with ClassCastException when the
     * animation ends.
     */
    public final Object target;

    public CelebrationAnimatorListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((ImageView) target).setVisibility(View.GONE);
                return;
            case 1: {
                Intrinsics.checkNotNullParameter(animator, "animation");
                CelebrationBinding binding = ((CelebrationActivity) target).binding;
                // If the activity's binding is unset, this throws an uninitialized-property
                // exception, so the throw null that follows is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LottieAnimationView) binding.thirdView).setVisibility(View.VISIBLE);
                return;
            }
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                for (View view : (ArrayList<View>) target) {
                    // Each view's alpha is reset to 1 after its visibility call, so views left
                    // faded by the animation become fully opaque.
                    ViewVisibilityKt.setInvisibleOrGone(view, false);
                    view.setAlpha(1.0F);
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
        }
    }
}
