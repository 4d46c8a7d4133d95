package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Category is required, and highlights defaults to null when absent.
 */
@JsonClass(generateAdapter = true)
public data class SuggestedArticleAllOf(
  @Json(name = "category")
  public val category: BaseCategory,
  @Json(name = "highlights")
  public val highlights: SuggestedArticleAllOfHighlights? = null
)
