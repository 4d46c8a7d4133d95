/*
 * Wraps the top-level data object; Json without a non-null data key fails to parse.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithArticlesResponse(
    @Json(name = "data")
    val data: CategoryWithArticlesResponseData
)
