package com.belretec.messenger.chat.data.entity

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass
import com.belretec.messenger.support.SessionRequest

/**
 * The history key is required: the adapter rejects both a missing key and a null value.
 */
@JsonClass(generateAdapter = true)
internal data class ConversationHistoryDto(
    @Json(name = "history")
    val history: List<SessionRequest>
)
