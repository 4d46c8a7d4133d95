/*
 * Pairs a category id with its paged article list; parsing fails when either is missing or null.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithArticles(
    @Json(name = "id")
    val id: String,

    @Json(name = "articles")
    val articles: CategoryWithArticlesArticles
)
