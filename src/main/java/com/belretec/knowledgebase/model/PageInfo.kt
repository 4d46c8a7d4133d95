/*
 * Holds the paging counts of one result page, which Moshi reads and writes through
 * PageInfoJsonAdapter.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
  @Json(name = "totalCount") val totalCount: Int,
  @Json(name = "currentPage") val currentPage: Int,
  @Json(name = "totalPages") val totalPages: Int
)
