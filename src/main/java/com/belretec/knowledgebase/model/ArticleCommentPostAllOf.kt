/*
 * Required text plus an optional email that defaults to null when omitted.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleCommentPostAllOf (

    @Json(name = "text")
    val text: String,

    @Json(name = "email")
    val email: String? = null

)
