/*
 * One article block that may hold content items and nested child blocks in items, so blocks can
 * form a tree.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class ArticleBlock(
    val type: String?,
    val level: Int?,
    val content: ArrayList<BlockContent>?,
    val items: ArrayList<ArticleBlock>?
)
