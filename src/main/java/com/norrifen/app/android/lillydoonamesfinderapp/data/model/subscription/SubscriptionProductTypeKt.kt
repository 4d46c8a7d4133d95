/*
 * Looks up a product type by exact match on its string key.
 */
@file:JvmName("SubscriptionProductTypeKt")

package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

fun String.toSubscriptionProductType(): SubscriptionProductType? {
    SubscriptionProductType.entries.forEach {
        if (it.type == this) {
            return it
        }
    }

    // This enum has no UNKNOWN entry, so an unmatched key gives null.
    return null
}
