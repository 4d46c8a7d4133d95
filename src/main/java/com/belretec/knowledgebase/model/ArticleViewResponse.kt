/*
 * Wraps ArticleViewResponseData under a required JSON member named data.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleViewResponse(
  @Json(name = "data")
  public val `data`: ArticleViewResponseData
)
