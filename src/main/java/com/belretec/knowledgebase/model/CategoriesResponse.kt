package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * The data object is required; absence or null fails parsing.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class CategoriesResponse(
  @ob0(name = "data") val data: CategoriesResponseData
)
