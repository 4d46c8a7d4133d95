/*
 * Feeds a ValueAnimator's value into one of two targets. Kind 0 paints the target View's
 * background with the Int value read from the animator held in extra, not the one passed in. Any
 * other kind truncates the passed animator's Float and applies it as the top margin of the
 * DetailedMessageBinding held in extra.
 */
package com.belretec.messenger.support

import android.animation.ValueAnimator
import android.view.View

class AnimationUpdateListener(
    val target: Any,
    val kind: Int,
    val extra: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as View
                val animatedValue = (extra as ValueAnimator).animatedValue
                view.setBackgroundColor(animatedValue as Int)
            }
            else -> {
                val detailedMessageBinding = extra as DetailedMessageBinding
                val animatedValue = animator.animatedValue
                BaseDetailedMessageItem.applyTopMargin(detailedMessageBinding, (animatedValue as Float).toInt())
            }
        }
    }
}
