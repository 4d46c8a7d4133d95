/*
 * Animator listener that reveals part of a selected-button view when an animation starts. Kind 0
 * shows the selected-button icon, and any other kind shows the selected-button background card;
 * both views come from the binding holder. The cancel, end and repeat callbacks only check that
 * the animator is non-null, with identical branches for every kind.
 */
package com.belretec.messenger.support;

import android.animation.Animator;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

public final class SelectedButtonAnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 selects the icon; any other value selects the background card.
     */
    public final int kind;
    /**
     * Supplies the two views that onAnimationStart shows; each is checked for null when used.
     */
    public final ViewModelHolder binding;

    public SelectedButtonAnimatorListener(ViewModelHolder binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(animator, "animator");
                break;
            default:
                NullChecks.checkParameter(animator, "animator");
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(animator, "animator");
                break;
            default:
                NullChecks.checkParameter(animator, "animator");
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(animator, "animator");
                break;
            default:
                NullChecks.checkParameter(animator, "animator");
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                NullChecks.checkParameter(animator, "animator");
                ImageView imageViewSelectedButtonIcon = binding.imageViewSelectedButtonIcon;
                // Throws if the binding has no icon view, before show is called.
                NullChecks.checkExpression(imageViewSelectedButtonIcon, "imageViewSelectedButtonIcon");
                ViewNotificationHelper.show(imageViewSelectedButtonIcon);
                break;
            default:
                NullChecks.checkParameter(animator, "animator");
                MaterialCardView cardViewSelectedButtonBackground = binding.cardViewSelectedButtonBackground;
                // Same null check as the icon branch, applied to the background card.
                NullChecks.checkExpression(cardViewSelectedButtonBackground, "cardViewSelectedButtonBackground");
                ViewNotificationHelper.show(cardViewSelectedButtonBackground);
                break;
        }
    }
}
