/*
 * Holds a footer's image URL, title, subtitle and external URL, all nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class FooterResponse(
    val image_url: String?,
    val title: String?,
    val subtitle: String?,
    val external_url: String?
)
