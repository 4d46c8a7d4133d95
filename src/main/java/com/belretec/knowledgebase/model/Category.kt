/*
 * A category with a required id, title and slug; featuredImageUrl may be absent or null and then
 * stays null.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
