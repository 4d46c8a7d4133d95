/*
 * Outermost wrapper whose single "data" field holds the search payload.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchArticlesResponse(
  @Json(name = "data") val `data`: SearchArticlesResponseData
)
