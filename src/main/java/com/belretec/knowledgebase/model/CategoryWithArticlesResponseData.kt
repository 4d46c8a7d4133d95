/*
 * Holds the category under data; a missing or null category key fails parsing.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithArticlesResponseData(
    @Json(name = "category")
    val category: CategoryWithArticles
)
