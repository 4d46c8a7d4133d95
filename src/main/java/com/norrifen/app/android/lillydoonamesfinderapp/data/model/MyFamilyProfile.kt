/*
 * Response wrapping an optional message and an optional profile data payload.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MyFamilyProfile(
    val message: String?,
    val data: ProfileBabyBuddiesResponse?
)
