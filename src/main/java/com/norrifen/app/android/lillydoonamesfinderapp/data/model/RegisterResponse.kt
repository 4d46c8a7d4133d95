/*
 * Holds a message, an integer status and nullable current-user data.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class RegisterResponse(
    val message: String?,
    val user: CurrentUserData?,
    val status: Int?
)
