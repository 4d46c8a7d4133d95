/*
 * Holds one article as mapped from JSON: non-null id, title, slug, pinned flag and numeric
 * lastPublishedAt, with tags nullable and defaulting to null.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("EXPERIMENTAL_API_USAGE")
@JsonClass(generateAdapter = true)
data class BaseArticle(
  @Json(name = "id") val id: String,
  @Json(name = "title") val title: String,
  @Json(name = "lastPublishedAt") val lastPublishedAt: Long,
  @Json(name = "slug") val slug: String,
  @Json(name = "pinned") val pinned: Boolean,
  @Json(name = "tags") val tags: List<String>? = null
)
