package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

/**
 * Both pageInfo and results are required and have no defaults.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class CategoriesWithArticlesItemArticles(
  @ob0(name = "pageInfo") val pageInfo: PageInfo,
  @ob0(name = "results") val results: List<CategoriesWithArticlesItemArticlesResults>
)
