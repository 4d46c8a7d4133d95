/*
 * Pairs an optional message with optional InvitedData, so callers must handle either being null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class InvitedResponse(
    val message: String?,
    val data: InvitedData?
)
