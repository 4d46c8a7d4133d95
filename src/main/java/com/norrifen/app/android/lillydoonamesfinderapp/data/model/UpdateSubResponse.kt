/*
 * Carries a status, a URL and a nested SubDetailsResponse, each nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class UpdateSubResponse(
    val status: String?,
    val url: String?,
    val data: SubDetailsResponse?,
)
