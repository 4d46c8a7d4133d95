/*
 * Holds a latitude and longitude as floats plus a country ISO code.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class CoordinateResponse(
    val latitude: Float?,
    val longitude: Float?,
    val country_iso: String?
)
