package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * slug is required; featuredImageUrl may be absent, defaulting to null.
 */
@JsonClass(generateAdapter = true)
data class CategoryAllOf(

    @Json(name = "slug")
    val slug: String,

    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String? = null
)
