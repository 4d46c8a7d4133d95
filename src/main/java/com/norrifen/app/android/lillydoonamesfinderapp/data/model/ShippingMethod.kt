/*
 * Names a shipping method by a nullable id and name.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShippingMethod(
    val id: Int?,
    val name: String?
): Serializable
