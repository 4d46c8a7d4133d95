/*
 * Top-level wrapper whose required data property holds the response payload.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse (

    @Json(name = "data")
    val data: CategoryResponseData
)
