/*
 * Non-nullable quantity, monthly flag and product sku for one additional product.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

data class AdditionalProductSimple(
    val quantity: Int,
    val isMonthly: Boolean,
    val productSku: String
)
