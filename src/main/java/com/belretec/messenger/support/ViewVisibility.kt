package com.belretec.messenger.support

import android.view.View

// Moved out of ViewNotificationHelper.kt (which stays out of the build) for AgentPhotoView.

@Suppress("unused")
fun View.setInvisibleOrGone(invisible: Boolean) {
    this.visibility = if (invisible) View.INVISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

@Suppress("unused")
fun View.setVisibleOrGone(visible: Boolean) {
    if (visible) {
        show()
    } else {
        // Passing false selects GONE, so the hidden view gives up its layout space instead of
        // keeping it as INVISIBLE would.
        setInvisibleOrGone(false)
    }
}
