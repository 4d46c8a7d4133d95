package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Wraps the AsyncResult under "articleComment". The field is required.
 */
@JsonClass(generateAdapter = true)
public data class ArticleCommentResponseData(
  @Json(name = "articleComment")
  public val articleComment: AsyncResult,
)
