/*
 * Attribute record with nullable fields; selected is the only mutable field and starts false.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class AttributeResponse(
    val id: Int?,
    val title: String?,
    val is_approved: Int?,
    val image_url: String?,
    val created_at: String?,
    var selected: Boolean = false
) {

}
