/*
 * Product design data whose parsed fields are all nullable, while out_of_stock and selected
 * default to false and are mutable vars changeable after construction.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class Design(
    val id: String?,
    val name: String?,
    val type: String?,

    val pattern_img: String?,
    val pattern_img_big: String?,

    val is_default: Boolean?,

    val regular_price: Int?,
    val subscription_price: Int?,


    var out_of_stock: Boolean = false,
    var selected: Boolean = false
)
