/*
 * Groups a day's timeslots under an id and a Long date; only the timeslots list is non-null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class TimeslotInfoResponse(
    val id: Int?,
    val date: Long?,
    val timeslots: ArrayList<TimeslotResponse>
)
