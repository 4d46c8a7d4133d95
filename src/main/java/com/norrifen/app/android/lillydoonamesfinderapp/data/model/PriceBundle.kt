/*
 * Immutable pair of nullable Int prices; nothing here checks their unit or range.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class PriceBundle(
        val regularPrice: Int?,
        val subscriptionPrice: Int?
)
