/*
 * Comment submission body. articleTitle, pageUrl and text are required strings, while email is
 * optional and defaults to null.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleCommentPost (

    @Json(name = "articleTitle")
    val articleTitle: String,

    @Json(name = "pageUrl")
    val pageUrl: String,

    @Json(name = "text")
    val text: String,

    @Json(name = "email")
    val email: String? = null

)
