/*
 * Converts a string key to its additional item type by exact match, returning UNKNOWN when nothing
 * matches.
 */
@file:JvmName("SubscriptionAdditionalItemTypeKt")

package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

fun String.toSubscriptionAdditionalItemType(): SubscriptionAdditionalItemType {
    // The match is case-sensitive, so "wipes" gives WIPES but "Wipes" gives UNKNOWN.
    SubscriptionAdditionalItemType.entries.forEach {
        if (it.type == this) {
            return it
        }
    }

    return SubscriptionAdditionalItemType.UNKNOWN
}
