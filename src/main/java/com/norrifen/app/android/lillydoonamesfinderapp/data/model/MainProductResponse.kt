/*
 * Describes one product entry with nullable fields; implementing Serializable lets it travel
 * through Java serialization, since its String and Int properties serialize too.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MainProductResponse(
    val sku: String?,
    val size: Int?,
    val quantity: Int?,
    val product_image_url: String?,
    val product_image_small_url: String?,
    val product_type: String?,
    val amount_per_package: Int?,
    val weight: String?
) : Serializable
