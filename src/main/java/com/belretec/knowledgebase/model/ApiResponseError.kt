package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * errors defaults to null when the key is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ApiResponseError (

    @Json(name = "errors")
    val errors: kotlin.collections.List<ApiError>? = null

)
