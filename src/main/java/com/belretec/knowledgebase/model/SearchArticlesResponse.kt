package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Top-level search response; the article page is reached through data.searchArticles.
 */
@JsonClass(generateAdapter = true)
data class SearchArticlesResponse(
  @Json(name = "data") val `data`: SearchArticlesResponseData
)
