/*
 * Pairs a nullable URL with a status kept as raw string.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ReturnSlipUrl(
    val url: String?,
    val status: String?
)
