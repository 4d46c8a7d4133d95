/*
 * Pairs one page's PageInfo with its list of SuggestedArticle results.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginatedFoundArticles(
  @Json(name = "pageInfo") val pageInfo: PageInfo,
  @Json(name = "results") val results: List<SuggestedArticle>
)
