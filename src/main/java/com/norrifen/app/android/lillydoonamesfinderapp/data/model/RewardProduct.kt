/*
 * Describes a reward item by id, text, image URL, points and SKU; Serializable, so instances can
 * go through Java serialization.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RewardProduct(
    val id: String?,
    val title: String?,
    val description: String?,
    val image_url: String?,
    val points: Long?,
    val sku: String?
) : Serializable
