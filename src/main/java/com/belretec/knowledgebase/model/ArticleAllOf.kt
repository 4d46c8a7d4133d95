package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * summary is optional and defaults to null when absent.
 */
@JsonClass(generateAdapter = true)
data class ArticleAllOf (

    @Json(name = "summary")
    val summary: String? = null

)
