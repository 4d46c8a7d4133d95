package com.belretec.knowledgebase.model

import com.belretec.knowledgebase.model.ArticleFeedbackPost.Reaction as FeedbackReaction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Uses FeedbackReaction, the name this file gives ArticleFeedbackPost.Reaction.
 */
@JsonClass(generateAdapter = true)
public data class ArticleFeedbackPostAllOf(
  @Json(name = "reaction")
  public val reaction: FeedbackReaction,
)
