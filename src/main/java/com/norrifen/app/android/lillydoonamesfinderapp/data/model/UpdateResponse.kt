/*
 * Nullable app version, text and message, kept intact through code shrinking.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class UpdateResponse(
    val app_version: String?,
    val text: String?,
    val message: String?
)
