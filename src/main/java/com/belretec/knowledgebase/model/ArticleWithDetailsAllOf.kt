/*
 * Holds the detail fields that ArticleWithDetails also declares (body, timestamps, category,
 * author, contributors, wordCount and keywords), serialized by a Moshi-generated adapter. Only
 * featuredImageUrl is optional and defaults to null.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleWithDetailsAllOf(
  @Json(name = "body")
  public val body: String,
  @Json(name = "createdAt")
  public val createdAt: Long,
  @Json(name = "lastUpdatedAt")
  public val lastUpdatedAt: Long,
  @Json(name = "category")
  public val category: BaseCategory,
  @Json(name = "author")
  public val author: ArticleWithDetailsAllOfAuthor,
  @Json(name = "contributors")
  public val contributors: List<String>,
  @Json(name = "wordCount")
  public val wordCount: Int,
  @Json(name = "keywords")
  public val keywords: List<String>,
  @Json(name = "featuredImageUrl")
  public val featuredImageUrl: String? = null
)
