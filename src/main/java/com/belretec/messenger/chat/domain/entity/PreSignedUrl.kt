/*
 * Moshi model for the upload target reply: the destination url, the stored name, string form
 * fields and the file's original name.
 */
package com.belretec.messenger.chat.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PreSignedUrl(
    @Json(name = "url") val url: String,
    @Json(name = "name") val name: String,
    @Json(name = "fields") val fields: Map<String, String>,
    @Json(name = "originalName") val originalName: String
)
