/*
 * Postal address record, also used as the billing address of ShopifyPaymentMethod.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import java.io.Serializable

/**
 * Every field may be null, and Serializable lets whole addresses go through Java serialization.
 */
data class ShopifyShippingAddress(
    val id: String?,
    val first_name: String?,
    val last_name: String?,
    val address1: String?,
    val address2: String?,
    val company: String?,
    val city: String?,
    val zip: String?,
    val country_iso: String?
) : Serializable
