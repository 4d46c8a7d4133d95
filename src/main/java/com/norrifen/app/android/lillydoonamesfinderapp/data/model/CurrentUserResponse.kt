/*
 * Holds the current-user reply: an optional message and optional user data.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class CurrentUserResponse(

        val message: String?,

        val data: CurrentUserData?
)
