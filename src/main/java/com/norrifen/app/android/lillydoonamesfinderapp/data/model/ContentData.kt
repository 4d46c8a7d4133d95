/*
 * Holds one keyed content string tied to a segment id.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ContentData(
    val id: Int?,
    val content_segment_id: Int?,
    val key: String?,
    val content: String?
)
