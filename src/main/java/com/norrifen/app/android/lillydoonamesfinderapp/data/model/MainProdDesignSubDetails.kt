/*
 * Holds one product design variant; every field is nullable, so absent values come through as
 * null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MainProdDesignSubDetails(
    val sku: String?,
    val id: String?,
    val image_url: String?,
    val quantity: Int?,
    val image_small_url: String?,
    val name: String?,
    val type: String?
) : Serializable
