/*
 * Holds a carrier's name, country code, tracking code, tracking URL and image URL, all nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class Carrier(
    val name: String?,
    val country_code: String?,
    val tracking_code: String?,
    val tracking_url: String?,
    val image_url: String?
)
