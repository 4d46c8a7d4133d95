/*
 * Holds the full content of one partner deal, with every field nullable, including the image list;
 * unlike PartnerDeal, it does not implement Serializable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals

import androidx.annotation.Keep

@Keep
data class PartnerDealDetails(
    val headline: String?,
    val text: String?,
    val code: String?,
    val action_button: String?,
    val external_url: String?,
    val about_headline: String?,
    val about_text: String?,
    val images: List<String>?,
)
