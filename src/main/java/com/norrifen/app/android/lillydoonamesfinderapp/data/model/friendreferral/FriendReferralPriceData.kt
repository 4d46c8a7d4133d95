/*
 * Holds the friend-referral price, kept as a nullable string.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.friendreferral

import androidx.annotation.Keep

@Keep
data class FriendReferralPriceData(
    val price: String?
)
