/*
 * Holds a category's non-null id and title as mapped from JSON.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("EXPERIMENTAL_API_USAGE")
@JsonClass(generateAdapter = true)
data class BaseCategory(
  @Json(name = "id") val id: String,
  @Json(name = "title") val title: String
)
