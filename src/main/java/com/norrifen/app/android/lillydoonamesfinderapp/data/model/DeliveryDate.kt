/*
 * Nullable delivery schedule values: an interval plus four dates held as Long values.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class DeliveryDate(
    val interval: Int?,
    val delivery_date: Long?,
    val scheduled_date: Long?,
    val next_editable_delivery_date: Long?,
    val after_next_delivery_date: Long?,
)
