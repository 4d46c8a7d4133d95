/*
 * Request body for an article search: language, page URL and query text are required, while paging
 * and filters default to null when absent.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindArticlesPost(
    @Json(name = "languageId") val languageId: String,
    @Json(name = "pageUrl") val pageUrl: String,
    @Json(name = "text") val text: String,
    @Json(name = "paging") val paging: FindArticlesPostPaging? = null,
    @Json(name = "filters") val filters: FindArticlesPostFilters? = null
)
