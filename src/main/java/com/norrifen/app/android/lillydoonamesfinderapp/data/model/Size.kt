/*
 * Describes one size option. Its picked, amount and is_enabled fields are mutable selection state,
 * and the companion maps it to and from JSON.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class Size(
    val size: Int,
    val color: String?,
    val weight: String?,
    val amount_per_pack: Int?,
    val is_available: Boolean?,
    val product_type: String?,
    val product_img: String?,
    val change_intervals: ArrayList<Intervals>?,
    val sub_brands: ArrayList<SubBrandResponse>?,
    var picked: Boolean = false,
    var amount: Int = 0,
    var is_enabled: Boolean = true
) {
    companion object {
        /**
         * Gson builds the object without calling this constructor, so absent keys give 0, false or
         * null instead of the declared defaults.
         */
        fun from(data: String): Size {
            return Gson().fromJson(data, Size::class.java)
        }

        fun to(data: Size): String {
            return Gson().toJson(data)
        }
    }
}
