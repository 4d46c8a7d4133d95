/*
 * Holds an optional message and an optional Long timestamp, both of which may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class LastEvent(
    val message: String?,
    val timestamp: Long?
)
