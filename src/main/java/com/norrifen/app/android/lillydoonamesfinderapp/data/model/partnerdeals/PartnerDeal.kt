/*
 * Holds a partner deal summary in which only id is required; @Keep stops code shrinking from
 * renaming or removing its snake_case fields.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PartnerDeal(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val image_url: String?,
    val header_url: String?,
    val logo_url: String?,
) : Serializable
