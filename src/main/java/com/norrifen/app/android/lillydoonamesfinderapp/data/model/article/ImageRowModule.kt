/*
 * Describes an image by its URL, width and height, any of which may be absent.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.article

import androidx.annotation.Keep

@Keep
data class ImageRowModule(
    val image_url: String?,
    val width: Int?,
    val height: Int?
)
