/*
 * Pairs an optional size number with an optional color.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class SizeHighlight(
    val size: Int?,
    val color: String?
)
