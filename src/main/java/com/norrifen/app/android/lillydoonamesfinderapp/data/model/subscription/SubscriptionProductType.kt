/*
 * Defines two product kinds, diapers and pants, each with a lowercase string key used for lookup.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class SubscriptionProductType(
    val type: String
): Serializable {
    DIAPERS(type = "diapers"),
    PANTS(type = "pants")
}
