/*
 * Holds one subscription record and converts it to and from JSON with Gson. It is Serializable, so
 * the whole object can also be passed on as it is.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable

@Keep
data class SubResponse(
    val id: String?,
    val product_image: String?,
    val channel_code: String?,
    val brand: String?,
    val has_additional_products: Boolean?,
    val main_products: ArrayList<MainProductResponse>?,
    val delivery_date: Long?,
    val scheduled_date: Long?,
    val ship_now_state: ShipNowStatus?,
    val is_editable: Boolean?,
    val promo: String?
) : Serializable {
    companion object {
        /**
         * Gson matches JSON keys to these snake_case property names, so any absent key leaves its
         * nullable field null.
         */
        fun from(data: String): SubResponse {
            return Gson().fromJson(data, SubResponse::class.java)
        }

        fun to(data: SubResponse): String {
            return Gson().toJson(data)
        }
    }
}
