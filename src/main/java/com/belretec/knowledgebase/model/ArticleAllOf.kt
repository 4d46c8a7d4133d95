/*
 * Holds only an optional summary, which defaults to null when absent.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleAllOf (

    @Json(name = "summary")
    val summary: String? = null

)
