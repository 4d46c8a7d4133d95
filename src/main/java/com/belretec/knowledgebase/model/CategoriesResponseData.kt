/*
 * Holds the non-null list of categories read from the JSON key categories.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("EXPERIMENTAL_API_USAGE")
@JsonClass(generateAdapter = true)
data class CategoriesResponseData(
  @Json(name = "categories") val categories: List<CategoryWithRelation>
)
