/*
 * Top-level response whose single required data key holds the categories payload.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoriesWithArticlesResponse(

    @Json(name = "data")
    val data: CategoriesWithArticlesResponseData
)
