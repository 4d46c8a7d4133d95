/*
 * Serves as one animation listener for three unrelated animations, chosen by mode. Mode 0 drives a
 * ProgressSpinnerDrawable and its SpinnerRing. On start it resets the spinner's rotation count. On
 * each repeat it commits the ring's current trim and rotation as the next cycle's start, advances
 * the ring color, and either counts a rotation or restarts a finishing cycle. Mode 1 reparents a
 * RotateZoomImageView into a VideoFragment's panel when its animation ends, and any other mode
 * sets a ZoomPanImageView's final matrix. owner and payload are plain Objects cast per mode, so
 * their types must match the mode given at construction.
 */
package com.belretec.messenger.support;

import android.animation.Animator;
import android.graphics.Matrix;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.RotateZoomImageView;
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.ZoomPanImageView;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationCallback implements Animator.AnimatorListener {
    /**
     * Selects the branch in every callback: 0 for the spinner, 1 for the video image move,
     * anything else for the zoom matrix.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    /**
     * Argument order is owner, mode, payload; a mismatch between mode and the object types shows
     * up only as a ClassCastException inside a callback.
     */
    public AnimationCallback(Object obj, int i, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * Fixes mode 0 and puts the spinner into payload and the ring into owner, matching the casts
     * in onAnimationRepeat and onAnimationStart.
     */
    public AnimationCallback(ProgressSpinnerDrawable spinner, SpinnerRing ring) {
        this.mode = 0;
        this.payload = spinner;
        this.owner = ring;
    }

    private final void handleAnimationEnd(Animator animator) {
    }

    private final void handleAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            // In every mode other than 0, a callback with no other work only checks that animator
            // is non-null, throwing NullPointerException if it is null.
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                VideoFragment videoFragment = (VideoFragment) this.owner;
                VideoBinding videoBinding = videoFragment.binding;
                if (videoBinding != null) {
                    // Moves the image from the outer layout into the panel, keeping its on-screen position
                    ViewGroup viewGroup = (ConstraintLayout) videoBinding.container;
                    RotateZoomImageView rotateZoomImageView = (RotateZoomImageView) this.payload;
                    // The view must leave the container before addView, since a view that already
                    // has a parent cannot be added to a second one.
                    viewGroup.removeView(rotateZoomImageView);
                    VideoBinding videoBinding2 = videoFragment.binding;
                    if (videoBinding2 != null) {
                        ((RelativeLayout) videoBinding2.panel).addView(rotateZoomImageView);
                        float y2 = rotateZoomImageView.getY();
                        VideoBinding videoBinding3 = videoFragment.binding;
                        if (videoBinding3 != null) {
                            // setY is relative to the new parent, so the panel's own Y is
                            // subtracted: an image at y 500 over a panel at y 200 ends at y 300
                            // inside the panel.
                            rotateZoomImageView.setY(y2 - ((RelativeLayout) videoBinding3.panel).getY());
                            return;
                        }
                        // Each of the three reads of binding throws the uninitialized-property
                        // exception if the fragment's binding is still null when the animation
                        // ends.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                ((ZoomPanImageView) this.owner).setImageMatrix((Matrix) this.payload);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
                ProgressSpinnerDrawable spinner = (ProgressSpinnerDrawable) this.payload;
                SpinnerRing ring = (SpinnerRing) this.owner;
                // Calls updateRing with 1.0 first, so the trims and rotation copied next are the
                // values it leaves on the ring.
                spinner.updateRing(1.0f, ring, true);
                ring.startingStartTrim = ring.startTrim;
                ring.startingEndTrim = ring.endTrim;
                ring.startingRotation = ring.rotation;
                // Cycles the color index with wraparound: with 3 colors, index 2 becomes 0.
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
                // When finishing, the animator is cancelled and restarted with a 1332 ms duration
                // instead of counting a rotation, and the flag is cleared so this happens once per
                // finish request.
                if (spinner.finishing) {
                    spinner.finishing = false;
                    animator.cancel();
                    animator.setDuration(1332);
                    animator.start();
                    // Any arrow shown is switched off for the restarted cycle.
                    if (ring.showArrow) {
                        ring.showArrow = false;
                        return;
                    }
                    return;
                }
                // Otherwise each repeat adds one full rotation, which onAnimationStart resets to
                // 0.
                spinner.rotationCount += 1.0f;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                ((ProgressSpinnerDrawable) this.payload).rotationCount = 0.0f;
                return;
            case 1:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
            default:
                Intrinsics.checkNotNullParameter(animator, "animation");
                return;
        }
    }
}
