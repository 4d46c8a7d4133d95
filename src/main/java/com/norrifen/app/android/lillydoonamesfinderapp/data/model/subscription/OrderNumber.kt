/*
 * Pairs an order number with its date and a nullable return-possible flag.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

import androidx.annotation.Keep

@Keep
data class OrderNumber(
    val order_number: String?,
    val date: String?,
    val is_return_possible: Boolean?
)
