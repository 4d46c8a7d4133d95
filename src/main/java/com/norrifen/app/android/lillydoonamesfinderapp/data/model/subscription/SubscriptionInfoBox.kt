/*
 * An info box with a nullable numeric id, text and image URL.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription

import androidx.annotation.Keep

@Keep
data class SubscriptionInfoBox(
    val id: Int?,
    val text: String?,
    val image_url: String?
)
