/*
 * Describes one slide with title, subtitle, image, action label and optional nested content.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ContentSlide(
    val title: String?,
    val subtitle: String?,
    val image_url: String?,
    val action_text: String?,
    val content: ContentSlideData?
)
