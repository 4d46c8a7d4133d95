/*
 * Holds two non-null strings: a checkout URL and a thank-you suffix.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class ShopifyCheckoutResponse(
    val checkout_url: String,
    val thank_you_suffix: String
)
