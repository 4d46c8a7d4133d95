/*
 * Resolves a string that may be null to a product collection by exact, case-sensitive comparison
 * with each entry's type.
 */
@file:JvmName("SubscriptionMainProductCollectionTypeKt")

package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

fun String?.toSubscriptionMainProductCollectionType(): SubscriptionMainProductCollectionType {
    SubscriptionMainProductCollectionType.entries.forEach {
        if (it.type == this) {
            return it
        }
    }

    // Reached for null input or any unmatched key, such as "Premium".
    return SubscriptionMainProductCollectionType.UNKNOWN
}
