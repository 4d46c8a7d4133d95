/*
 * Carries one target entry with nullable server fields and a local selected flag that starts
 * false.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TargetResponse(
    val id: Int?,
    val title: String?,
    val is_approved: Int?,
    val created_at: String?,
    var selected: Boolean = false
)
