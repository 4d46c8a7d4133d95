package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Envelope whose only field is required and non-null, read from "data".
 */
@JsonClass(generateAdapter = true)
public data class ArticleCommentResponse(
  @Json(name = "data")
  public val `data`: ArticleCommentResponseData,
)
