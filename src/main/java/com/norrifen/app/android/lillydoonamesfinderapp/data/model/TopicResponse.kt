/*
 * Pairs a nullable numeric id with a nullable topic text.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TopicResponse(
    val id: Int?,
    val topic: String?
)
