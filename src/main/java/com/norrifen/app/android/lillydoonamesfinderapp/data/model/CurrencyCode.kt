package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0
import java.io.Serializable

/**
 * Keep stops shrinking from renaming entries, so serialized names stay stable.
 */
@Keep
@Suppress("EnumEntryName")
enum class CurrencyCode(
    val code: String
) : Serializable {
    @AY0("€")
    EURO(code = "EUR"),

    @AY0("CHF")
    FRANK(code = "CHF")
}
