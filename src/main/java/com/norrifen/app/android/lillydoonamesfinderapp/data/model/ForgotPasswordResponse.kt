/*
 * Holds a nullable message and a nullable list of store strings.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ForgotPasswordResponse(
    val message: String?,
    val stores: List<String>?
)
