package com.belretec.messenger.support

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

// A spring on a view's translationX, handing on to androidx.dynamicanimation's SpringAnimation,
// which is final, has no constructor for a view alone and keeps its endAnimation private.
class SpringAnimator(view: View) {
    private val animation = SpringAnimation(view, DynamicAnimation.TRANSLATION_X)

    var spring: SpringForce
        get() = animation.spring
        set(value) {
            animation.spring = value
        }

    val isRunning: Boolean
        get() = animation.isRunning

    fun start() = animation.start()

    /** Stops a running spring where it is: the library's cancel, which must run on the main thread. */
    fun endAnimation() = animation.cancel()
}
