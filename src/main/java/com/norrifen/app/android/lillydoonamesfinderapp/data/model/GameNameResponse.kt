/*
 * Describes one entry in a list of names: a name with its gender, meaning, origin, word and info
 * fields, or, by its fields is_ad, content, image_url, action and coupon_code, an ad.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.ActionAds

@Keep
data class GameNameResponse(
    val id: Int?,
    val name: String?,
    val gender: String?,
    val meaning: String?,
    val origin: String?,
    val word1: String?,
    val word2: String?,
    val word3: String?,
    val info1: String?,
    val info2: String?,
    val info3: String?,
    val info4: String?,
    val lastname: String? = "",
    val likes: String?,
    val matches_count: String?,
    val is_ad: Boolean?,
    val content: String?,
    val image_url: String?,
    val type: Int?,
    val action: ActionAds?,
    val action_caption: String?,
    val coupon_code: String?,
    val is_recommended: Boolean?
)
