/*
 * Pairs the pageInfo object with the list of article entries under results; both are non-null and
 * have no defaults.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("EXPERIMENTAL_API_USAGE")
@JsonClass(generateAdapter = true)
data class CategoriesWithArticlesItemArticles(
  @Json(name = "pageInfo") val pageInfo: PageInfo,
  @Json(name = "results") val results: List<CategoriesWithArticlesItemArticlesResults>
)
