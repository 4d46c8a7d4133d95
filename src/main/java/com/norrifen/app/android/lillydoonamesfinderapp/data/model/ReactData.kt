/*
 * Pairs a nullable match flag with the matched profile's details.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ReactData(
    val match: Boolean?,
    val match_details: ProfileBabyBuddiesResponse?
)
