/*
 * Describes one timeslot with its start time, limit and parent id; selected is mutable and
 * nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class TimeslotResponse(
    val id: Int?,
    val start_time: String?,
    val limit: Int?,
    var selected: Boolean?,
    val parent_id: Int?
)
