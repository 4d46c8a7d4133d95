package com.belretec.messenger.frontpage.data.entity

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * url is required and non-null; its format is not checked.
 */
@JsonClass(generateAdapter = true)
data class BulletinBoardUrlDto(
    @Json(name = "url")
    val url: String
)
