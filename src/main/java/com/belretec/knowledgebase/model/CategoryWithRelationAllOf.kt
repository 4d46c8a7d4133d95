/*
 * Holds an optional parent and subcategories; absent Json keys take the null defaults, and
 * explicit nulls are kept.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithRelationAllOf(
    @Json(name = "parentCategory")
    val parentCategory: Category? = null,

    @Json(name = "subCategories")
    val subCategories: List<Category>? = null
)
{

}
