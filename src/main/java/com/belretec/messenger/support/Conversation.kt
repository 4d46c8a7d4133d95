package com.belretec.messenger.support

import com.belretec.messenger.ofs.MessageModel

// Written for frontpage's ConversationDto.toDomain(): a conversation on the front page as that
// function builds it. (support/AllConversationsStateHolder.java builds a Conversation of another
// shape, with a stage and a user; that file is not in the build.)
data class Conversation(
    val id: String,
    val unreadMessagesCount: Int,
    val organizationName: String,
    val lastMessage: MessageModel.Message?,
    val agent: ConversationAgent?,
    val timestamp: String?,
)
