/*
 * Request body for article feedback, whose reaction must be one of two enum values.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Feedback posted to articles. */
@JsonClass(generateAdapter = true)
public data class ArticleFeedbackPost(
  @Json(name = "articleTitle")
  public val articleTitle: String,
  @Json(name = "pageUrl")
  public val pageUrl: String,
  @Json(name = "reaction")
  public val reaction: Reaction,
) {
  /**
   * Values: POSITIVE,NEGATIVE
   */
  public enum class Reaction(
    public val `value`: String,
  ) {
    /**
     * The JSON name matches the value string for each constant.
     */
    @Json(name = "POSITIVE")
    POSITIVE("POSITIVE"),
    @Json(name = "NEGATIVE")
    NEGATIVE("NEGATIVE"),
  }
}
