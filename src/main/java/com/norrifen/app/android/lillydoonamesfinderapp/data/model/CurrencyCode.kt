/*
 * Lists two currencies; in JSON, Gson reads and writes each by its serialized name, while code
 * holds a separate three-letter code.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
@Suppress("EnumEntryName")
enum class CurrencyCode(
    val code: String
) : Serializable {
    @SerializedName("€")
    EURO(code = "EUR"),

    @SerializedName("CHF")
    FRANK(code = "CHF")
}
