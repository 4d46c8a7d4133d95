/*
 * Holds an invite's optional id, first name, last name and integer timestamp.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class Invite(
    val id: Int?,
    val firstname: String?,
    val lastname: String?,
    val timestamp: Int?
)
