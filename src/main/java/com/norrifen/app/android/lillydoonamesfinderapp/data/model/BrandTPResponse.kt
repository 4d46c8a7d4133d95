/*
 * Holds one product option with prices, display details and a list of sizes, plus a local flag for
 * whether it is picked.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Picked is the only mutable property and defaults to false, so it can be changed after the object
 * is built.
 */
@Keep
data class BrandTPResponse(
    val type: String?,
    val regular_price: Int?,
    val subscription_price: Int?,
    val color: String?,
    val emotional_image_url: String?,
    val title: String?,
    val image_url: String?,
    val description: String?,
    val sizes: ArrayList<ConfSize>?,
    var picked: Boolean = false
)
