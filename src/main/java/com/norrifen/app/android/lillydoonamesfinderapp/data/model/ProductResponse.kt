/*
 * Holds one product's data and converts it to and from JSON with Gson; only quantity,
 * isMonthlySubscription and oldQty are var, so only they can change after parsing.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class ProductResponse(
    val product: String?,
    val sku: String?,
    val image: String?,
    val regular_price: Int?,
    val subscription_price: Int?,
    val default_quantity: Int?,
    val min_quantity: Int?,
    val max_quantity: Int?,
    val is_available: Boolean?,
    val size: Int?,
    val quantity_per_pack: Int?,
    val absorption: Int?,
    val tint_color: String?,
    val color_variant: String?,
    var quantity: Int?,
    var isMonthlySubscription: Boolean?,
    var oldQty : Int?,
) {
    companion object {
        // Parses a product from its JSON form
        fun from(data: String): ProductResponse {
            // Missing JSON keys leave their fields null, which every field here allows.
            return Gson().fromJson(data, ProductResponse::class.java)
        }

        // Serializes a product to JSON
        fun to(data: ProductResponse): String {
            return Gson().toJson(data)
        }
    }
}
