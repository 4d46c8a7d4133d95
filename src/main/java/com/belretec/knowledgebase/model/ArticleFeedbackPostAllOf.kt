package com.belretec.knowledgebase.model

import com.belretec.messenger.support.FeedbackReaction
import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Uses FeedbackReaction, not ArticleFeedbackPost.Reaction; the two types are distinct.
 */
@JsonClass(generateAdapter = true)
public data class ArticleFeedbackPostAllOf(
  @Json(name = "reaction")
  public val reaction: FeedbackReaction,
)
