/*
 * Top-level reply to a coupon check: a message plus a nullable payload holding promotion and gift
 * card.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VerifyCouponResponse(
    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: VerifyCouponResponseData?
)
