package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Only tags may be absent from the JSON; when it is, it defaults to null.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class BaseArticle(
  @ob0(name = "id") val id: String,
  @ob0(name = "title") val title: String,
  @ob0(name = "lastPublishedAt") val lastPublishedAt: Long,
  @ob0(name = "slug") val slug: String,
  @ob0(name = "pinned") val pinned: Boolean,
  @ob0(name = "tags") val tags: List<String>? = null
)
