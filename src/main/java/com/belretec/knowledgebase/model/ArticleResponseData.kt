package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Carries the article under the required key "article".
 */
@JsonClass(generateAdapter = true)
public data class ArticleResponseData(
  @Json(name = "article")
  public val article: ArticleWithDetails
)
