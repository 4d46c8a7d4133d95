/*
 * Gift card details from a coupon check, with Gson mapping each JSON key to a field and expiry
 * kept as a raw string.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode

@Keep
data class GiftCard(
    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("balance")
    val balance: Double?,

    @SerializedName("expires_at")
    val expiresAt: String?,

    @SerializedName("currency")
    val currency: CurrencyCode?
)
