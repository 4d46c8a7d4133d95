/*
 * Wraps an optional message and address-update data; unlike that data, it is not Serializable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ShippingAddressUpdateResponse(
    val message: String?,
    val data: ShippingAddressUpdateData?
)
