package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Both pageInfo and results are required and have no defaults.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class CategoriesWithArticlesItemArticles(
  @ob0(name = "pageInfo") val pageInfo: PageInfo,
  @ob0(name = "results") val results: List<CategoriesWithArticlesItemArticlesResults>
)
