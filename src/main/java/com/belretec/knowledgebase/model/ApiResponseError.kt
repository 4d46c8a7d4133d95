/*
 * Error body whose optional "errors" list defaults to null when the key is absent.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponseError (

    @Json(name = "errors")
    val errors: kotlin.collections.List<ApiError>? = null

)
