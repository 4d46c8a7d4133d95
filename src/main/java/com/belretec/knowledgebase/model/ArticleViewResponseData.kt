/*
 * Holds the AsyncResult found under the required JSON member articleView.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleViewResponseData(
  @Json(name = "articleView")
  public val articleView: AsyncResult
)
