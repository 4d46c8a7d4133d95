/*
 * Carries the "searchArticles" object found inside the response's data field.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchArticlesResponseData(
  @Json(name = "searchArticles") val searchArticles: PaginatedFoundArticles
)
