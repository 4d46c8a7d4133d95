/*
 * Holds an optional name and quantity, and implementing Serializable lets instances go through
 * Java serialization.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LoyaltyProductsResponse(
    val name: String?,
    val quantity: Int?
): Serializable
