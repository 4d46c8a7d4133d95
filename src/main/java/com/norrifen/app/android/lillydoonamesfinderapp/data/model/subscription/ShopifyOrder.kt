/*
 * An order with its id, number, creation time and list of items; any field, the list included, may
 * be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

import androidx.annotation.Keep

@Keep
data class ShopifyOrder(
    val id: String?,
    val number: String?,
    val created_at: String?,
    val items: List<ShopifyOrderItem>?
)
