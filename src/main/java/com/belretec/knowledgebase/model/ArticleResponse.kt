package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Top-level wrapper with the single required key "data".
 */
@JsonClass(generateAdapter = true)
public data class ArticleResponse(
  @Json(name = "data")
  public val data: ArticleResponseData
)
