/*
 * Top-level category with an id, a title, its own article page, and subcategories that carry
 * articles but no further subcategory list.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesWithSubCategories(

    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "articles")
    val articles: CategoriesWithArticlesItemArticles,
    @Json(name = "subCategories")
    val subCategories: List<CategoriesWithArticlesItem>
)
