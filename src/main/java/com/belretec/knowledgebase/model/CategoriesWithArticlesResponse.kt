package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Top-level wrapper. The single data key must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class CategoriesWithArticlesResponse(

    @Json(name = "data")
    val data: CategoriesWithArticlesResponseData
)
