package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Wraps the payload under the required "data" key.
 */
@JsonClass(generateAdapter = true)
data class CategoryResponse (

    @Json(name = "data")
    val data: CategoryResponseData
)
