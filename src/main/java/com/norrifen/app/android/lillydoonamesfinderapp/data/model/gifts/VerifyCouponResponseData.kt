/*
 * Payload of a coupon check, pairing a promotion with a gift card; either may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyCouponResponseData(
    @SerializedName("promotion")
    val promotion: Promotion?,

    @SerializedName("gift_card")
    val giftCard: GiftCard?
)
