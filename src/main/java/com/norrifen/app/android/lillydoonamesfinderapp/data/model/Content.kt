/*
 * Describes a text block whose items hold nested Content, forming a tree.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class Content(
    val type: String?,
    val text: String?,
    val is_bold: Boolean?,
    val items: ArrayList<Content>?
)
