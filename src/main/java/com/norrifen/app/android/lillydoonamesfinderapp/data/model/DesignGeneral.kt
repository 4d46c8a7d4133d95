package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class DesignGeneral(
    val sku: String?,
    val is_available: Boolean?,
    val size: Int?,
    val design_id: String?,
    val design_details: Design?,
    var quantity: Int?,
    var product_type: String?,
    val brand: String?,
    val brand_color: String?
) {
    companion object {
        /**
         * Null input returns null without calling Gson. The cast throws if d returns null or another
         * type.
         */
        fun from(data: String?) = data?.let {
            Gson().fromJson(data, DesignGeneral::class.java) as DesignGeneral
        }

        fun to(data: DesignGeneral): String = Gson().toJson(data)
    }
}
