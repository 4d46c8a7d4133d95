/*
 * Bundles an optional bitmap, an x and y float position, optional summary text and an optional
 * list of highlights.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
data class HighlightedProductInfo(
    val image: Bitmap?,
    val x: Float,
    val y: Float,
    val summary: String?,
    val highlights: ArrayList<ProductHighlight>?
)
