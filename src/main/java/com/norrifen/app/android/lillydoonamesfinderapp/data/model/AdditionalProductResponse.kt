/*
 * Describes one extra product by name, quantity, sku and image, each nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class AdditionalProductResponse(
    val product: String?,
    val quantity: Int?,
    val sku: String?,
    val image: String?
)
