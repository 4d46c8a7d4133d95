package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Both fields are required. Neither may be null or absent in the JSON.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class BaseCategory(
  @ob0(name = "id") val id: String,
  @ob0(name = "title") val title: String
)
