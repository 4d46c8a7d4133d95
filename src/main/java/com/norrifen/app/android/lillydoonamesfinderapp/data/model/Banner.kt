/*
 * Holds one banner's data as nullable fields, with an optional pop-up and a list of content blocks
 * that can nest.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Keep stops code shrinking from renaming or removing these snake_case properties.
 */
@Keep
data class Banner (
    val id: String?,
    val type: String?,
    val title: String?,
    val image_url: String?,
    val partner_identifier: String?,
    val coupon_type: String?,
    val button_text: String?,
    val button_url: String?,
    val pop_up: PopUp?,
    val content_blocks: ArrayList<BlockContent>?
)
