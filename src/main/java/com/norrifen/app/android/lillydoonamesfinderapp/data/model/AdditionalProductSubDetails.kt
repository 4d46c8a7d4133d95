/*
 * Describes an additional product's sku, size, quantity, name, image URLs, type, amount per pack
 * and weight.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java object serialization; weight is a
 * String, unlike the Int sizes.
 */
@Keep
data class AdditionalProductSubDetails(
    val sku: String?,
    val size: Int?,
    val quantity: Int?,
    val name: String?,
    val product_image_url: String?,
    val product_image_small_url: String?,
    val product_type: String?,
    val amount_per_pack: Int?,
    val weight: String?
) : Serializable
