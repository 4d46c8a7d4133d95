/*
 * Holds size data for one product type: size, weight, amount and quantity, all nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class SubDetailsSize(
    val product_type: String?,
    val size: Int?,
    val weight: String?,
    val amount: Int?,
    val quantity: Int?,
)
