/*
 * Payload of the comment response, holding the "articleComment" AsyncResult.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleCommentResponseData(
  @Json(name = "articleComment")
  public val articleComment: AsyncResult,
)
