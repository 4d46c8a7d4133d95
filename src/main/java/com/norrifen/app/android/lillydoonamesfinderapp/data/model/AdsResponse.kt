/*
 * Holds one ad entry with integer id, type and action codes, plus image, title, caption, origin,
 * meaning and language.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * likes and matches_count are Strings, so callers must parse them before using them as numbers.
 */
@Keep
data class AdsResponse(
    val id: Int?,
    val type: Int?,
    val image_url: String?,
    val title: String?,
    val action: Int?,
    val action_caption: String?,
    val origin: String?,
    val meaning: String?,
    val language: String?,
    val likes: String?,
    val matches_count: String?
)
