/*
 * Describes one content block that can nest: content holds child blocks of this same type, and
 * items holds ArticleBlock entries.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Every field is nullable, so readers must handle any missing text, flag or list.
 */
@Keep
data class BlockContent (
    val type : String?,
    val text : String?,
    val is_bold : Boolean?,
    val is_italic : Boolean?,
    val url : String?,
    val content : ArrayList<BlockContent>?,
    val items: ArrayList<ArticleBlock>?
)
