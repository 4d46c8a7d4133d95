package com.belretec.messenger.support

import android.content.Context

// dp to pixels, as MapUtils.dpToPx (MapUtils stays out of the build with its map-marker code).
object DpConverter {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float = context.resources.displayMetrics.densityDpi.toFloat() / 160 * dp
}
