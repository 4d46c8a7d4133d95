/*
 * Models one subscription's details, including products, shipping, delivery timestamps and an
 * announcement, as read from JSON. The companion's from and to convert between a JSON string and
 * this object with Gson.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.Announcement
import java.io.Serializable

/**
 * Keeps field names through shrinking, since Gson matches JSON keys to fields by name.
 */
@Keep
data class SubDetailsResponse(
    val sku: String?,
    val id: String?,
    val interval: Int?,
    val channel_code: String?,
    val brand: String?,
    val is_cancelable: Boolean?,
    val is_editable: Boolean?,
    val is_trialbox: Boolean?,
    val is_payment_method_editable: Boolean?,
    val additional_products: ArrayList<AdditionalProductSubDetails>?,
    val one_time_products: ArrayList<AdditionalProductSubDetails>?,
    val shipping_address: ShippingAddress?,
    val payment_method: String?,
    val delivery_date: Long?,
    val scheduled_date: Long?,
    val next_editable_delivery_date: Long?,
    val min_editable_delivery_date: Long?,
    val after_next_delivery_date: Long?,
    val shipping_method: ShippingMethod?,
    val last_order_state: String?,
    val feature_flag_message: String?,
    val main_products: ArrayList<MainProductSubDetails>?,
    val loyalty_products: List<LoyaltyProductsResponse>?,
    val ship_now_state: ShipNowStatus?,
    val number_of_bags: Int?,
    val announcement: Announcement?
) : Serializable {
    // JSON conversion uses the serializer bundled with the messenger SDK
    companion object {
        /**
         * Null input gives null; JSON keys missing from the input leave their fields null.
         */
        fun from(data: String?): SubDetailsResponse? {
            return data?.let {
                // This return leaves from itself through the inline let; malformed JSON makes Gson
                // throw.
                return Gson().fromJson(
                    it,
                    SubDetailsResponse::class.java
                )
            }
        }

        /**
         * Gson skips null fields by default, so they produce no keys.
         */
        fun to(data: SubDetailsResponse): String {
            return Gson().toJson(data)
        }
    }
}
