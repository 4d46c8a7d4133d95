/*
 * Gathers the current subscription, designs, extra products, cart items, interval, main product
 * price and coupon into one mutable object that Gson converts to and from JSON.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.Gson

@Keep
data class SubscriptionRequest(
    var currentSub: SubDetailsResponse?,
    var designs: ArrayList<DesignGeneral>,
    var additionalProducts: ArrayList<ProductResponse>,
    var cartMainProducts: ArrayList<CartMainProduct>?,
    var interval: Int,
    var mainProdPrice: Double,
    var couponCode: String?

) {
    companion object {
        fun from(data: String): SubscriptionRequest {
            return Gson().fromJson(data, SubscriptionRequest::class.java)
        }

        fun to(data: SubscriptionRequest): String {
            return Gson().toJson(data)
        }
    }
}
