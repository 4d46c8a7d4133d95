/*
 * Response body with one optional message string, kept by @Keep through code shrinking.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MessageResponse(
    val message: String?
)
