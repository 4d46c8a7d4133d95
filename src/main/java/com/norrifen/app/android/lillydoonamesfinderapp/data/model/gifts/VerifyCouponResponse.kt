package com.norrifen.app.android.lillydoonamesfinderapp.data.model.gifts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as AY0

/**
 * data may be null even when a message is present, so check both.
 */
@Keep
data class VerifyCouponResponse(
    @AY0("message")
    val message: String?,

    @AY0("data")
    val data: VerifyCouponResponseData?
)
