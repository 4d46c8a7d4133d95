package com.belretec.messenger.chat.domain.entity

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Body for createPreSignedUrl; all three fields are required and always written.
 */
@JsonClass(generateAdapter = true)
internal data class PreSignedFile(
    @Json(name ="sessionToken") val sessionToken: String,
    @Json(name = "fileName") val fileName: String,
    @Json(name = "contentType") val contentType: String
)
