/*
 * Holds only the subCategories list, the one field CategoriesWithSubCategories has beyond those of
 * CategoriesWithArticlesItem.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesWithSubCategoriesAllOf(

    @Json(name = "subCategories")
    val subCategories: List<CategoriesWithArticlesItem>
)
