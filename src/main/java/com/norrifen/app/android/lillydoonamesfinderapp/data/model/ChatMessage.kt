/*
 * Chat message record whose ids and timestamp are nullable Ints.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * showTime and sentFailed are mutable and default to false, unlike the read-only message fields.
 */
@Keep
data class ChatMessage (
    val id : Int?,
    val conversation_id : Int?,
    val sender_id : Int?,
    val receiver_id : Int?,
    val message : String?,
    val timestamp : Int?,
    var showTime : Boolean = false,
    var sentFailed : Boolean = false
)
