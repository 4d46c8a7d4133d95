/*
 * Read-only record of an article in a content category, with every field nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * No defaults exist, so callers must pass every field, even as null.
 */
@Keep
data class CategoryArticleResponse(
    val id: Int?,
    val title : String?,
    val headline1: String?,
    val headline2 : String?,
    val image_url : String?,
    val external_url : String?,
    val type : Int?,
    val content_category_id : Int?,
    val timestamp : Int?,
    val is_active : Int?,
)
