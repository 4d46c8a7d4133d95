/*
 * Models an article with its body, timestamps, category, author, contributors and keywords as a
 * data class that Moshi serializes through a generated adapter, with each property mapped to the
 * JSON key of the same name. Only tags, summary and featuredImageUrl default to null, so their
 * keys may be absent. All other keys must be present.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleWithDetails(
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
  @Json(name = "tags")
  public val tags: List<String>? = null,
  @Json(name = "summary")
  public val summary: String? = null,
  @Json(name = "featuredImageUrl")
  public val featuredImageUrl: String? = null
)
