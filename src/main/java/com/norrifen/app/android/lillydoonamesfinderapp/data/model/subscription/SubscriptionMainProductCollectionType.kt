/*
 * Lists the main product collections, each with the string key that
 * toSubscriptionMainProductCollectionType matches; the enum is Serializable and kept during
 * shrinking.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class SubscriptionMainProductCollectionType(
    val type: String
): Serializable {
    PREMIUM(type = "premium"),
    STANDARD(type = "standard"),
    GREEN(type = "green"),
    SELECTION(type = "selection"),
    KIDS(type = "kids"),
    UNKNOWN(type = "unknown")
}
