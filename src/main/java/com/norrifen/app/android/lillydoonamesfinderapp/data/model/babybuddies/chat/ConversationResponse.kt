package com.norrifen.app.android.lillydoonamesfinderapp.data.model.babybuddies.chat

import androidx.annotation.Keep
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatMessage
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ChatResponse

/**
 * Response model used when a chat is fetched, holding the conversation
 * and its messages.
 * */
@Keep
data class ConversationResponse(
    val conversation: ChatResponse,
    val messages: ArrayList<ChatMessage>,
)
