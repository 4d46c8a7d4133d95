/*
 * Pairs a required slug with a featuredImageUrl that defaults to null when the JSON omits it.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryAllOf(

    @Json(name = "slug")
    val slug: String,

    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String? = null
)
