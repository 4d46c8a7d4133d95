/*
 * Plain data holder for a tracking message, timestamp and active flag.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TrackingUpdate(
    val message: String?,
    val timestamp: Long?,
    val is_active: Boolean?
)
