/*
 * Moshi model for the attachment metadata body: session token, file name and content type, all
 * required strings.
 */
package com.belretec.messenger.chat.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PreSignedFile(
    @Json(name ="sessionToken") val sessionToken: String,
    @Json(name = "fileName") val fileName: String,
    @Json(name = "contentType") val contentType: String
)
