package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Body with two required, non-null strings: "articleTitle" and "pageUrl".
 */
@JsonClass(generateAdapter = true)
public data class ArticleViewPost(
  @Json(name = "articleTitle")
  public val articleTitle: String,
  @Json(name = "pageUrl")
  public val pageUrl: String
)
