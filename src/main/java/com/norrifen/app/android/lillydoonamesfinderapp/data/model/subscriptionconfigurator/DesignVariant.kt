/*
 * Holds one purchasable product variant: prices, currency, availability, size, design details and
 * image links. Only id is required; every other field may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode
import java.io.Serializable

/**
 * Implements java.io.Serializable, unlike the other data classes here.
 */
data class DesignVariant(
    val id: String,
    val title: String?,
    val price: Double?,
    val regular_price: Double?,
    val legacy_price: Double?,
    val currency: CurrencyCode?,
    val available: Boolean?,
    val product_id: String?,
    val product_title: String?,
    val product_type: String?,
    val size: Int?,
    val design: String?,
    val weight_recommendation: String?,
    val quantity_per_unit: Int?,
    val color: String?,
    val design_type: String?,
    val image_url: String?,
    val product_image_url: String?
) : Serializable
