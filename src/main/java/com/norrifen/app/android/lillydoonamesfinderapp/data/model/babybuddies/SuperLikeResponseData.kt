/*
 * Carries a super-like result: match is the one non-nullable field, while conversation_id and
 * match_details may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.babybuddies

import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse

@Keep
data class SuperLikeResponseData(
    val conversation_id: Int?,
    val match: Boolean,
    val match_details: ProfileBabyBuddiesResponse?
)
