/*
 * Uses the same seven country keys as TPPrices, but each value is optional text.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TPPricesCountryValues(
    val de: String?,
    val at: String?,
    val ch: String?,
    val fr: String?,
    val it: String?,
    val es: String?,
    val nl: String?
)
