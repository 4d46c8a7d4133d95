package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Both fields are non-null, so a missing or null id or articles fails reading.
 */
@yb0(generateAdapter = true)
data class CategoryWithArticles(
    @ob0(name = "id")
    val id: String,

    @ob0(name = "articles")
    val articles: CategoryWithArticlesArticles
)
