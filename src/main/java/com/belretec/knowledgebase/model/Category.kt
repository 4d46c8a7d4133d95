package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Only featuredImageUrl may be absent or null; it defaults to null.
 */
@JsonClass(generateAdapter = true)
data class Category(

    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "slug")
    val slug: String,

    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String? = null
)
