/*
 * Holds a partner's id, email, first name and last name, each nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class GamePartner(
    val email: String?,
    val firstname: String?,
    val id: Int?,
    val lastname: String?
)
