/*
 * Wraps a friend-referral price reply: message, description and a nullable price payload.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral

import androidx.annotation.Keep

@Keep
data class FriendReferralPriceResponse(
    val message: String?,
    val description: String?,
    val data: FriendReferralPriceData?
)
