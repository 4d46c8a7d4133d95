/*
 * Wraps the categories payload found under the JSON key data.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("EXPERIMENTAL_API_USAGE")
@JsonClass(generateAdapter = true)
data class CategoriesResponse(
  @Json(name = "data") val data: CategoriesResponseData
)
