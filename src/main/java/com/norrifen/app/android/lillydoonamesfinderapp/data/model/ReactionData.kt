/*
 * Carries a name, a match flag and a match count, all nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ReactionData(
    val name: String?,
    val match: Boolean?,
    val matches_count: Int?
)
