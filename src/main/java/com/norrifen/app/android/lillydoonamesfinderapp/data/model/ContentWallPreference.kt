/*
 * Holds a user's content-wall preferences: gender, first name, pregnancy flags, due date and
 * children, all nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class ContentWallPreference(
    val gender: String?,
    val firstname: String?,
    val is_pregnant: Boolean?,
    val is_partner_pregnant: Boolean?,
    val is_pregnancy_planned: Boolean?,
    val due_date: Long?,
    val children: ArrayList<Child>?
)
