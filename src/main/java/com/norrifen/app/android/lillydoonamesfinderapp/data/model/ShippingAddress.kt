/*
 * Holds a shipping address as nullable fields, so any part, including the country object, may be
 * absent.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShippingAddress(
    val firstname: String?,
    val lastname: String?,
    val street: String?,
    val zip: String?,
    val city: String?,
    val country: AvailableCountryResponse?,
    val company: String?,
    val shop_identifier: String?,
): Serializable
