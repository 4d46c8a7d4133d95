/*
 * Holds one content category record as plain nullable values, including an integer active flag.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ContentCategoryResponse(
    val id: Int?,
    val image_url: String?,
    val type: Int?,
    val created_at: String?,
    val title: String?,
    val language: String?,
    val is_active: Int?
)
