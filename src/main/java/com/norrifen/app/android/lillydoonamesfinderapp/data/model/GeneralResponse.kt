/*
 * Holds just a message and a description, both nullable, with no payload.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class GeneralResponse(
    val message: String?,
    val description: String?
)
