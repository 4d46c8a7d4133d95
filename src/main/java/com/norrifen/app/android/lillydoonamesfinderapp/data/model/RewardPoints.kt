/*
 * Five nullable Long point amounts; nothing here checks that they add up.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class RewardPoints(
    val total: Long?,
    val spent: Long?,
    val reserved: Long?,
    val pending: Long?,
    val available: Long?
)
