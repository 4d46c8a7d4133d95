/*
 * Models a JSON body whose data array holds board items, each with an id, order number, content,
 * title and content type, all required by the adapters.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulletinBoardContentDto(
    @Json(name = "data")
    val boardData: List<BoardDataDto>
) {
    @JsonClass(generateAdapter = true)
    data class BoardDataDto(
        @Json(name = "id")
        val id: String,
        @Json(name = "order")
        val order: Int,
        @Json(name = "content")
        val content: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "contentType")
        val contentType: String
    )
}
