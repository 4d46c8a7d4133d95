/*
 * Holds one suggested article read from JSON, with six required fields and optional tags and
 * highlights that are null when their keys are absent.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SuggestedArticle(
  @Json(name = "id")
  public val id: String,
  @Json(name = "title")
  public val title: String,
  @Json(name = "lastPublishedAt")
  public val lastPublishedAt: Long,
  @Json(name = "slug")
  public val slug: String,
  @Json(name = "pinned")
  public val pinned: Boolean,
  @Json(name = "category")
  public val category: BaseCategory,
  @Json(name = "tags")
  public val tags: List<String>? = null,
  @Json(name = "highlights")
  public val highlights: SuggestedArticleAllOfHighlights? = null
)
