package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class User(
    val username: String?,   // Can be null
    val email: String?       // Can be null
)
