package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Both lists are required, so an object missing either fails to parse.
 */
@JsonClass(generateAdapter = true)
public data class SuggestedArticleAllOfHighlights(
  @Json(name = "title")
  public val title: List<String>,
  @Json(name = "body")
  public val body: List<String>
)
