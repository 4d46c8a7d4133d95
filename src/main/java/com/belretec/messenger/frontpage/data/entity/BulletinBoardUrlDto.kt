/*
 * Holds the url string from a JSON object's required url key.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletinBoardUrlDto(
    @Json(name = "url")
    val url: String
)
