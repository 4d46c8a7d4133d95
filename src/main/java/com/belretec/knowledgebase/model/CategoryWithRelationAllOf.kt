package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Both properties default to null, so an empty object still deserializes.
 */
@yb0(generateAdapter = true)
data class CategoryWithRelationAllOf(
    @ob0(name = "parentCategory")
    val parentCategory: Category? = null,

    @ob0(name = "subCategories")
    val subCategories: List<Category>? = null
)
{

}
