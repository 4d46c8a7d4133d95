/*
 * Per-user counts of matches, partner and invites, each possibly null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class BadgeResponse(
    val user_id: Int?,
    val matches: Int?,
    val partner: Int?,
    val invites: Int?
) {
}
