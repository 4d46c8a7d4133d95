/*
 * Holds a list of profiles plus a nullable total count.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ProfileBaseResponse(
    val total_count: Int?,
    val profiles: ArrayList<ProfileBabyBuddiesResponse>
)
