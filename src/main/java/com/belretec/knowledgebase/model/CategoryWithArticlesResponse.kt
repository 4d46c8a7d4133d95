package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * The single key data is required and may not be null.
 */
@yb0(generateAdapter = true)
data class CategoryWithArticlesResponse(
    @ob0(name = "data")
    val data: CategoryWithArticlesResponseData
)
