/*
 * Pairs an optional message with an optional list of Invite records, and either may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class InviteResponse(
    val message: String?,
    val data: ArrayList<Invite>?
)
