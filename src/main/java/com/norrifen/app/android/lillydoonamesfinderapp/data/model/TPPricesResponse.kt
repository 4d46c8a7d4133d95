/*
 * Holds the optional premium and green price sets, each one nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TPPricesResponse(
    val premium: TPPricesCountryValues?,
    val green: TPPricesCountryValues?
)
