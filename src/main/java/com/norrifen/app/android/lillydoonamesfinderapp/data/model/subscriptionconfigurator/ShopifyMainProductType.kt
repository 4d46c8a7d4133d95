/*
 * Main product kinds; each green key is its standard key plus "-green".
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import java.io.Serializable

enum class ShopifyMainProductType(val type: String) : Serializable {
    DIAPERS("diapers"), PANTS("pants"), DIAPERS_GREEN("diapers-green"), PANTS_GREEN("pants-green")
}
