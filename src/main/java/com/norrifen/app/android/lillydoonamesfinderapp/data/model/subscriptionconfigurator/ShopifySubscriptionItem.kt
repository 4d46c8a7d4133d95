/*
 * One product line in a subscription, with an id, quantity and variant, all nullable and
 * Java-serializable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import java.io.Serializable

data class ShopifySubscriptionItem(
    val id: String?,
    val quantity: Int?,
    val product_variant: DesignVariant?
) : Serializable
