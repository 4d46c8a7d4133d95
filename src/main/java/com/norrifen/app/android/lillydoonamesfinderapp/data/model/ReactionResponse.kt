/*
 * Wraps a message, an optional description and nullable reaction data.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ReactionResponse(
    val message: String?,
    val data: ReactionData?,
    val description: String?
)
