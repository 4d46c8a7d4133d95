package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * id, title and slug must be supplied; the other three properties default to null.
 */
@yb0(generateAdapter = true)
data class CategoryWithRelation(
    @ob0(name = "id")
    val id: String,

    @ob0(name = "title")
    val title: String,

    @ob0(name = "slug")
    val slug: String,

    @ob0(name = "featuredImageUrl")
    val featuredImageUrl: String? = null,

    @ob0(name = "parentCategory")
    val parentCategory: Category? = null,

    @ob0(name = "subCategories")
    val subCategories: List<Category>? = null
)
{

}
