/*
 * Wraps an optional message together with optional cookie data.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class CookieResponse(
    val message: String?,
    val data: CookieData?
)
