/*
 * Forms a recursive tree whose nodes hold block content and child nodes.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ContentSlideData(
    val type: String?,
    val content: ArrayList<BlockContent>?,
    val items: ArrayList<ContentSlideData>?,
)
