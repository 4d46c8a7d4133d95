package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * The categories list is required and may not be null.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class CategoriesResponseData(
  @ob0(name = "categories") val categories: List<CategoryWithRelation>
)
