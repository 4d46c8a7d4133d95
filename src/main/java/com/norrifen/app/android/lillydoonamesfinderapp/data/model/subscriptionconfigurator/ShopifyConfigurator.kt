/*
 * Turns raw strings into the product enums and switches main product types between standard and
 * green variants. Main product parsing tries an exact key match first, then a substring search.
 * Unmatched additional items become UNKNOWN, and unmatched design types give null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

fun String.toShopifyMainProductType(): ShopifyMainProductType? {
    var mainProductType = ShopifyMainProductType.values().firstOrNull { it.type == this }

    if (mainProductType == null) {
        // Pants is checked before diapers, so a string holding both gives PANTS; ignoreCase is
        // false, so "Pants" gives null.
        mainProductType = when {
            this.contains(
                ShopifyMainProductType.PANTS.type,
                false
            ) -> ShopifyMainProductType.PANTS
            this.contains(
                ShopifyMainProductType.DIAPERS.type,
                false
            ) -> ShopifyMainProductType.DIAPERS
            else -> null
        }
    }

    return mainProductType
}

fun String.toShopifyAdditionalItemType(): ShopifyAdditionalItemType =
    ShopifyAdditionalItemType.values()
        .firstOrNull { it.type == this } ?: ShopifyAdditionalItemType.UNKNOWN

fun String.toShopifyDesignType(): ShopifyDesignType? =
    ShopifyDesignType.values()
        .firstOrNull { it.type == this }

/**
 * Idempotent: DIAPERS and DIAPERS_GREEN both give DIAPERS_GREEN, and likewise for pants.
 */
fun ShopifyMainProductType.toGreenType(): ShopifyMainProductType =
    when (this) {
        ShopifyMainProductType.DIAPERS, ShopifyMainProductType.DIAPERS_GREEN -> ShopifyMainProductType.DIAPERS_GREEN
        ShopifyMainProductType.PANTS, ShopifyMainProductType.PANTS_GREEN -> ShopifyMainProductType.PANTS_GREEN
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Inverse of toGreenType: either variant gives the standard one.
 */
fun ShopifyMainProductType.toStandardType(): ShopifyMainProductType =
    when (this) {
        ShopifyMainProductType.DIAPERS, ShopifyMainProductType.DIAPERS_GREEN -> ShopifyMainProductType.DIAPERS
        ShopifyMainProductType.PANTS, ShopifyMainProductType.PANTS_GREEN -> ShopifyMainProductType.PANTS
        else -> throw NoWhenBranchMatchedException()
    }
