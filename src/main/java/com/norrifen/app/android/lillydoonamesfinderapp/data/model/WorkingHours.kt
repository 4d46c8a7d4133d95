/*
 * Pairs a day with its list of hour strings, both nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class WorkingHours(
    val day: String?,
    val hours: ArrayList<String>?
)
