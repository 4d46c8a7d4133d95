/*
 * Moshi model for a conversation history reply: one required list of SessionRequest events under
 * the JSON key history.
 */
package com.belretec.messenger.chat.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage as SessionRequest

@JsonClass(generateAdapter = true)
internal data class ConversationHistoryDto(
    @Json(name = "history")
    val history: List<SessionRequest>
)
