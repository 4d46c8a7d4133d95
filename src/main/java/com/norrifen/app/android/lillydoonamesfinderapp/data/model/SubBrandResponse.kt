/*
 * Holds one sub-brand's nullable type, prices, color, texts, image URLs and collections, plus a
 * mutable selection flag.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class SubBrandResponse(
    val type: String?,
    val regular_price: Int?,
    val subscription_price: Int?,
    val color: String?,
    val emotional_image_url: String?,
    val title: String?,
    val image_url: String?,
    val description: String?,
    val collections: ArrayList<CollectionResponse>?,
    var picked: Boolean = false
)
