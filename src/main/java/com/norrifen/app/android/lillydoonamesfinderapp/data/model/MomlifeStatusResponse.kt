/*
 * Response holding only an optional status string, so readers must handle null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class MomlifeStatusResponse(
    val status: String?
)
