/*
 * Pairs a nullable id with a nullable image URL string.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class BBImageResponse(
    val id: Int?,
    val url: String?
) {

}
