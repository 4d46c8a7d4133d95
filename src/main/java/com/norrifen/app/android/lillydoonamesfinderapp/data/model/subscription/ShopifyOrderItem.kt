/*
 * One order line's quantity, size, design, product type, title and image URL, each of which may be
 * null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

import androidx.annotation.Keep

@Keep
data class ShopifyOrderItem(
    val quantity: Int?,
    val size: Int?,
    val design: String?,
    val product_type: String?,
    val title: String?,
    val image_url: String?
)
