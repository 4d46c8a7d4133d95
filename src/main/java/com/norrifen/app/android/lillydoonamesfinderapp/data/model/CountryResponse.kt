/*
 * Holds a nullable numeric id and an origin string for a country.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class CountryResponse(
    val id: Int?,
    val origin: String?
)
