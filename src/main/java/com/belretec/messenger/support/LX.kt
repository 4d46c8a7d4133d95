package com.belretec.messenger.support

import android.view.animation.Animation
import android.view.animation.RotateAnimation

// The spinning animation of the progress flower, as AppUtils.spinAnimation (AppUtils stays out of
// the build until its profile and flexbox code builds; then point LX at it): ten turns about the
// centre in 11 s, repeated.
object LX {
    @JvmField
    val a: Animation =
        RotateAnimation(0f, 3600f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 11000
            repeatCount = -1
        }
}
