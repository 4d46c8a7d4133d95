/*
 * Wraps ArticleResponseData under a required JSON member named data.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleResponse(
  @Json(name = "data")
  public val data: ArticleResponseData
)
