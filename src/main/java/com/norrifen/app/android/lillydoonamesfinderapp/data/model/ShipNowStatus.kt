/*
 * Enum for three shipping states read from JSON strings, plus a null-safe shippable check.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
enum class ShipNowStatus : Serializable {
    /**
     * Matches the JSON text with spaces, which the constant name alone wouldn't.
     */
    @SerializedName("shippable with now")
    SHIPPABLE_WITH_NOW,

    @SerializedName("shippable")
    SHIPPABLE,

    @SerializedName("disabled")
    DISABLED
}

/**
 * True for SHIPPABLE_WITH_NOW and SHIPPABLE; false for DISABLED or null.
 */
fun ShipNowStatus?.isShippable() = this in listOf(ShipNowStatus.SHIPPABLE_WITH_NOW, ShipNowStatus.SHIPPABLE)
