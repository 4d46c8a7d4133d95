/*
 * Holds the order, order number and subscription identifiers as strings that may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TestPacketConfirmationData(
    val orderId: String?,
    val orderNumber: String?,
    val subscriptionId: String?
)
