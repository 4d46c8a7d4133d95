package com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0

/**
 * promotion and giftCard are independent nullables: either, both or neither may be set.
 */
@Keep
data class VerifyCouponResponseData(
    @AY0("promotion")
    val promotion: Promotion?,

    @AY0("gift_card")
    val giftCard: GiftCard?
)
