package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Error response from API
 */
@JsonClass(generateAdapter = true)
internal data class ApiError(
    @Json(name = "message") val message: String
)
