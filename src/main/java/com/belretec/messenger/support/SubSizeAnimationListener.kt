/*
 * Kind 0 copies each frame's fraction into a progress state, kind 1 tints a list fragment's
 * background with the animated Int and steps its icon, and other kinds invalidate the animated
 * view's parent.
 */
package com.belretec.messenger.support

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView

import com.norrifen.app.android.lillydoonamesfinderapp.R

// Update listener shared by several animations; kind selects what the target is and how it is updated.
class SubSizeAnimationListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

	/**
	 * Kind 2 selects the invalidate branch; the view argument is not stored.
	 */
	constructor(controller: ViewAnimationController, view: View) : this(2, controller)

	override fun onAnimationUpdate(animation: ValueAnimator) {
		when (kind) {
			0 -> (target as ProgressAnimationState).progress = animation.animatedFraction
			1 -> {
				val fragment = target as SubListFragment
				val intValue = animation.animatedValue as Int
				(fragment.binding.background as ImageView).apply { setBackgroundColor(intValue) }
				// Fraction times 9, truncated, gives 0 to 9; 0.5 yields 4, so sub_size_5, while 0,
				// 8 and 9 all show sub_size_1.
				val imageResource = when ((animation.animatedFraction * 9).toInt()) {
					1 -> R.drawable.sub_size_2; 2 -> R.drawable.sub_size_3
					3 -> R.drawable.sub_size_4; 4 -> R.drawable.sub_size_5
					5 -> R.drawable.sub_size_6; 6 -> R.drawable.sub_size_7
					7 -> R.drawable.sub_size_8; else -> R.drawable.sub_size_1
				}
				(fragment.binding.icon as ImageView).apply { setImageResource(imageResource) }
			}
			else -> (((target as ViewAnimationController).holder as AnimatedViewHolder).view.parent as View).invalidate()
		}
	}
}
