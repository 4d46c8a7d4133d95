package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Wraps the AsyncResult under "articleFeedback". The field is required.
 */
@JsonClass(generateAdapter = true)
public data class ArticleFeedbackResponseData(
  @Json(name = "articleFeedback")
  public val articleFeedback: AsyncResult,
)
