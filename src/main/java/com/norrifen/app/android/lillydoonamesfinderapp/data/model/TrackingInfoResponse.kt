/*
 * Tracks a shipment through its last event, carrier, list of updates, order number and expected
 * delivery date as a Long, all of them nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class TrackingInfoResponse(
    val last_event: LastEvent?,
    val expected_delivery_date: Long?,
    val carrier: Carrier?,
    val updates: ArrayList<TrackingUpdate>?,
    val order_number: String?
)
