/*
 * Response wrapper pairing an optional message with optional delivery date data.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class DeliveryChangeResponse(
    val message: String?,
    val data: DeliveryDate?
)
