/*
 * Describes one retailer and its physical stores; every field may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable, which needs RetailerStore to be Serializable too so the stores list serializes.
 */
@Keep
data class Retailer(
    val id: String?,
    val name: String?,
    val type: String?,
    val logo_url: String?,
    val url: String?,
    val stores: List<RetailerStore>?
): Serializable
