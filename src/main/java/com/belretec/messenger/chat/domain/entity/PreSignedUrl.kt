package com.belretec.messenger.chat.domain.entity

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

@JsonClass(generateAdapter = true)
internal data class PreSignedUrl(
    @Json(name = "url") val url: String,
    @Json(name = "name") val name: String,
    @Json(name = "fields") val fields: Map<String, String>,
    @Json(name = "originalName") val originalName: String
)
