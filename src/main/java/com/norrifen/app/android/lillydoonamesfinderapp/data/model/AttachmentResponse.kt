package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Nullable id, callback request id and URL for one attachment.
 */
@Keep
data class AttachmentResponse(
    val id: Int?,
    val callback_request_id: Int?,
    val url: String?,
)
