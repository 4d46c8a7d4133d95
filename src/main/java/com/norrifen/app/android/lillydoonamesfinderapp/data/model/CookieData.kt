/*
 * Carries a cookie string and a remember-me value, either possibly null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class CookieData(
    val cookie: String?,
    val APP_REMEMBER_ME: String?
)
