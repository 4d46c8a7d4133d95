/*
 * Holds the title and body highlight strings of a suggested article; both lists are required.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SuggestedArticleAllOfHighlights(
  @Json(name = "title")
  public val title: List<String>,
  @Json(name = "body")
  public val body: List<String>
)
