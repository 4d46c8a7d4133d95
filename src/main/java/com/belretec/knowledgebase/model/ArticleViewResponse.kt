package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Wrapper with the single required key "data".
 */
@JsonClass(generateAdapter = true)
public data class ArticleViewResponse(
  @Json(name = "data")
  public val `data`: ArticleViewResponseData
)
