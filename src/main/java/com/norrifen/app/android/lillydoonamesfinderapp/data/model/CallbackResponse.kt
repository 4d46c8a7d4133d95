/*
 * Groups the available timeslots and topics with the current active request, if there is one.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Only active_request may be null; both lists must always be present.
 */
@Keep
data class CallbackResponse(
    val timeslots: ArrayList<TimeslotInfoResponse>,
    val topics: ArrayList<TopicResponse>,
    val active_request: ActiveRequestResponse?
)
