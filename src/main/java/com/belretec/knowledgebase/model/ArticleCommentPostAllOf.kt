package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * text is required. email defaults to null when absent.
 */
@JsonClass(generateAdapter = true)
data class ArticleCommentPostAllOf (

    @Json(name = "text")
    val text: String,

    @Json(name = "email")
    val email: String? = null

)
