/*
 * Describes one chat between two families: each side's id, name, image and seen value, plus last
 * message, block and superlike state.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * All fields are nullable; only the last four are var.
 */
@Keep
data class ChatResponse(
    val id: Int?,
    val timestamp: Int?,
    val last_message: String?,
    val family1_id: String?,
    val family2_id: String?,
    val family1_image_url: String?,
    val family2_image_url: String?,
    val family2_name: String?,
    val family1_name: String?,
    val seen_family1: Int?,
    val seen_family2: Int?,
    val last_message_timestamp: Int?,
    var is_blocked: Boolean?,
    var last_message_sender_id: Int?,
    var is_superlike:Boolean?,
    var is_superlike_pending:Boolean?
)
