/*
 * Pairs a product SKU with a quantity, both nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ProductQtyBundle(
    val productSku: String?,
    val productQty: Int?
)
