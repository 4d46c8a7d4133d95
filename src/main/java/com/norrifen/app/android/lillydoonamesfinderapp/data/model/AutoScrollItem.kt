/*
 * Describes one auto-scroll entry; every field is nullable, so readers must handle missing text,
 * URLs or order.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class AutoScrollItem(
    val id: Int?,
    val text: String?,
    val url: String?,
    val button_caption: String?,
    val action: Int?,
    val is_active: Int?,
    val language: String?,
    val type: Int?,
    val content_url: String?,
    val order: Int?
) {

}
