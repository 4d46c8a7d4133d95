package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Error response from API
 */
@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "message") val message: String
)
