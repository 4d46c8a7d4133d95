/*
 * Response body for a posted comment, holding its payload under "data".
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleCommentResponse(
  @Json(name = "data")
  public val `data`: ArticleCommentResponseData,
)
