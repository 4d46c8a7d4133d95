package com.belretec.messenger.support

import android.content.res.Resources

// dp to pixels at the screen's density (missing from the first commit: ViewUtils.dpToPx, which the front
// page calls, is not in the tree's ViewUtils, which stays out with its JSON reader; `dp` is AgentPhotoView's).

/** This many dp, in pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

object ViewDimens {
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dp
}
