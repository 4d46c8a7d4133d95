/*
 * Carries an article title and a page URL, both required, as the JSON members articleTitle and
 * pageUrl.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleViewPost(
  @Json(name = "articleTitle")
  public val articleTitle: String,
  @Json(name = "pageUrl")
  public val pageUrl: String
)
