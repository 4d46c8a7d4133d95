/*
 * Carries a message with an optional MessageResponse payload in one reply.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class GeneralMessageDataResponse(
    val message: String?,
    val data: MessageResponse?
)
