/*
 * Pairs an optional article block with an optional icon URL for one slide.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class SliderContent(
    val slide_content : ArticleBlock?,
    val icon_url : String?
)
