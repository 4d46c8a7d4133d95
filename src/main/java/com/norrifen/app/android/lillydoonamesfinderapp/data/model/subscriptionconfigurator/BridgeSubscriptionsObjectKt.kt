/*
 * Maps an additional-product detail record onto the shared subscription item model; JvmName fixes
 * the Java class name that holds these top-level functions.
 */
@file:JvmName("BridgeSubscriptionsObjectKt")

package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AdditionalProductSubDetails

fun AdditionalProductSubDetails.toSubscriptionItemObject(): SubscriptionItemObject {
    // No id is carried over, quantityPerUnit is always 0, and the record's name fills design while
    // name stays null.
    return SubscriptionItemObject(
        id = null,
        size = size,
        quantity = quantity,
        imageUrl = product_image_url,
        smallImageUrl = product_image_small_url,
        productType = product_type,
        quantityPerUnit = 0,
        weightRecommendation = weight,
        design = name,
        name = null,
        babyAgeInaccuracyBracket = null,
    )
}
