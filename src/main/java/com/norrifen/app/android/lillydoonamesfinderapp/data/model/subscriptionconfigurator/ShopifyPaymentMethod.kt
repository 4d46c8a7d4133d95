/*
 * Holds one saved payment method, with card brand, expiry, last four digits, status and billing
 * address.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

/**
 * Only type, paypal_email and image_url may be null.
 */
data class ShopifyPaymentMethod(
    val id: String,
    val billing_address: ShopifyShippingAddress,
    val type: PaymentType?,
    val status: PaymentStatus,
    val status_reason: String,
    val brand: CardBrand,
    val exp_month: Int,
    val exp_year: Int,
    val last4: String,
    val paypal_email: String?,
    val image_url: String?,
    val is_editable: Boolean
)
