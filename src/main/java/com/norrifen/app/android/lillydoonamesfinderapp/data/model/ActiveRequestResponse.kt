/*
 * Holds one active request: id, date, timeslot, phone number, topic, comment and an attachment
 * list, each of which may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ActiveRequestResponse(
    val id: Int?,
    val date: Long?,
    val timeslot: TimeslotResponse?,
    val phone_number: String?,
    val topic: TopicResponse?,
    val comment: String?,
    val attachments: ArrayList<AttachmentResponse>?
)
