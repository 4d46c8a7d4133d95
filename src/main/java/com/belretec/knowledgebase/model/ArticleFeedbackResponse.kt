package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Envelope whose only field is required and non-null, read from "data".
 */
@JsonClass(generateAdapter = true)
public data class ArticleFeedbackResponse(
  @Json(name = "data")
  public val `data`: ArticleFeedbackResponseData,
)
