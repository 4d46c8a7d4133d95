/*
 * Wraps the required categoriesWithArticles list, where each entry is a category with its articles
 * and subcategories.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesWithArticlesResponseData(

    @Json(name = "categoriesWithArticles")
    val categoriesWithArticles: List<CategoriesWithSubCategories>
)
