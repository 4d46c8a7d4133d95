/*
 * Holds one optional numeric price for each of seven country keys.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TPPrices(
    val de: Double?,
    val at: Double?,
    val ch: Double?,
    val fr: Double?,
    val it: Double?,
    val es: Double?,
    val nl: Double?
)
