/*
 * Holds one store's address parts and a maps link, all nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable so it can be written out inside a serialized Retailer.
 */
@Keep
data class RetailerStore(
    val id: String?,
    val zip: String?,
    val street: String?,
    val city: String?,
    val maps_url: String?
): Serializable
