/*
 * Animates a ConstraintLayout's width: each update writes the animator's current Int value into
 * the layout params, then requests layout so the new width is applied; both modes do the same.
 */
package com.belretec.messenger.support

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class WidthAnimatorListener(
    private val layout: ConstraintLayout,
    private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                layout.layoutParams.width = animator.animatedValue as Int
                layout.requestLayout()
            }
            else -> {
                layout.layoutParams.width = animator.animatedValue as Int
                layout.requestLayout()
            }
        }
    }

}
