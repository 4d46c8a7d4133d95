/*
 * Two design kinds, parsed by an exact, case-sensitive match on their capitalized keys.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import java.io.Serializable

enum class ShopifyDesignType(val type: String) : Serializable {
    STANDARD("Standard"),
    COLLECTION("Collection")
}
