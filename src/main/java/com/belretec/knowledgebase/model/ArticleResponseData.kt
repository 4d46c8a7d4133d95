/*
 * Holds the required ArticleWithDetails found under the JSON member article.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleResponseData(
  @Json(name = "article")
  public val article: ArticleWithDetails
)
