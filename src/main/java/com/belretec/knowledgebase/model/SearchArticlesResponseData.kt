package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Holds the inner data object; searchArticles must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class SearchArticlesResponseData(
  @Json(name = "searchArticles") val searchArticles: PaginatedFoundArticles
)
