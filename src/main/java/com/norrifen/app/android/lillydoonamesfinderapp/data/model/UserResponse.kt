/*
 * Wraps an optional User with a message and description, each possibly null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class UserResponse(
    val message: String?,        // Nullable
    val data: User?,             // Nullable
    val description: String?     // Nullable
)
