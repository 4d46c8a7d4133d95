/*
 * Describes a category by its required id, title and slug, plus an optional image URL, parent
 * category and list of subcategories, each defaulting to null when omitted.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithRelation(
    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "slug")
    val slug: String,

    @Json(name = "featuredImageUrl")
    val featuredImageUrl: String? = null,

    @Json(name = "parentCategory")
    val parentCategory: Category? = null,

    @Json(name = "subCategories")
    val subCategories: List<Category>? = null
)
{

}
