/*
 * Article record with nullable id, title, timestamp, image and external URLs, two headlines and a
 * list of content entries.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class ArticleResponse(
    val id: Int?,
    val title: String?,
    val timestamp: Int?,
    val image_url: String?,
    val type: Int?,
    val external_url: String?,
    val headline1: String?,
    val headline2: String?,
    val content: ArrayList<ContentResponse>?,
)
