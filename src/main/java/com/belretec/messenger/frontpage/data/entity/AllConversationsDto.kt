/*
 * Holds the conversation lists under the open_conversations and closed_conversations keys; closed
 * ones become previousConversations.
 */
package com.belretec.messenger.frontpage.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllConversationsDto(
    @Json(name = "open_conversations")
    val openConversations: List<ConversationDto>,
    @Json(name = "closed_conversations")
    val previousConversations: List<ConversationDto>
)
