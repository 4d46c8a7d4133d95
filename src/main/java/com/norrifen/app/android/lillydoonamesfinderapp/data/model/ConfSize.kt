/*
 * Describes one size option with SKU, weight, pack amount, price and image; selected, color and
 * type stay mutable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ConfSize(
    val size: Int?,
    val sku: String?,
    val weight: String?,
    val amount_per_pack: Int?,
    val price: Float?,
    val product_img: String?,
    var selected: Boolean?,
    var color: String?,
    var type: String?
)
