/*
 * Payload of the feedback response, holding the "articleFeedback" AsyncResult.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleFeedbackResponseData(
  @Json(name = "articleFeedback")
  public val articleFeedback: AsyncResult,
)
