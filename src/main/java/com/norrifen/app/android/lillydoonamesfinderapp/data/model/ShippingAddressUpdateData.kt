/*
 * Pairs a shipping address with a shipping method; either may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShippingAddressUpdateData(
    val shipping_address: ShippingAddress?,
    val shipping_method: ShippingMethod?,
): Serializable
