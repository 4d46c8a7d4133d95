/*
 * Holds one chat message with its text, direction, optional timestamp and flags for send success
 * and time display.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class Message(
    val id: Int,
    val sent: Boolean,
    var message: String,
    val timestamp: Int?,
    var successfullySent: Boolean,
    var timeShown: Boolean
) {
    /**
     * The no-argument constructor gives id -1, empty text, null timestamp, sent successfully and
     * time hidden.
     */
    constructor() : this(-1, true, "", null, true, false)
}
