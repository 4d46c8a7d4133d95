package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Holds the view result under the required key "articleView".
 */
@JsonClass(generateAdapter = true)
public data class ArticleViewResponseData(
  @Json(name = "articleView")
  public val articleView: AsyncResult
)
