package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * All three fields are required; none has a default.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class CategoriesWithArticlesItem(
  @ob0(name = "id") val id: String,
  @ob0(name = "title") val title: String,
  @ob0(name = "articles") val articles: CategoriesWithArticlesItemArticles
)
