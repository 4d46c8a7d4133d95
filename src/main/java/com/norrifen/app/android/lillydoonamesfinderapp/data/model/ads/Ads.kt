/*
 * Holds one ad entry whose snake_case property names match the JSON keys directly; every field is
 * nullable, and action is decoded through the ActionAds codes.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Ads(
    val id: Int?,
    val is_ad: Boolean?,
    val content: String?,
    val type: Int?,
    val action: ActionAds?,
    val action_caption: String?,
    val coupon_code: String?,
    val hint: String?,
    val title: String?,
    val image_url: String?,
) : Serializable
