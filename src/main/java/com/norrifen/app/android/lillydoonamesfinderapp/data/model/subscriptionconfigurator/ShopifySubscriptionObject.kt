/*
 * Describes a whole subscription: address id, timestamps, next charge, ship-now state, interval,
 * currency and three product lists, each made of ShopifySubscriptionItem entries.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import com.google.gson.annotations.SerializedName
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import java.io.Serializable

data class ShopifySubscriptionObject(
    val id: String?,
    val address_id: String?,
    val created_at: String?,
    val updated_at: String?,
    val next_charge_at: String?,
    val ship_now_state: ShipNowStatus?,
    val interval: Int?,
    @SerializedName("currency")
    val currency: CurrencyCode?,
    val is_editable: Boolean?,
    val main_product_variants: List<ShopifySubscriptionItem>?,
    val additional_product_variants: List<ShopifySubscriptionItem>?,
    val one_time_product_variants: List<ShopifySubscriptionItem>?
) : Serializable
