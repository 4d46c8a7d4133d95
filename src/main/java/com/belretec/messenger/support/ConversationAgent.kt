package com.belretec.messenger.support

// Written for frontpage's ConversationDto.toDomain(): the agent of a conversation on the front page.
data class ConversationAgent(
    val name: String,
    val avatarUrl: String?,
)
