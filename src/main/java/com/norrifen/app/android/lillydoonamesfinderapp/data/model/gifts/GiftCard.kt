package com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode

/**
 * Amount and balance are Doubles, so cent values can pick up rounding error. The expiry stays an
 * unparsed string.
 */
@Keep
data class GiftCard(
    @AY0("amount")
    val amount: Double?,

    @AY0("balance")
    val balance: Double?,

    @AY0("expires_at")
    val expiresAt: String?,

    @AY0("currency")
    val currency: CurrencyCode?
)
