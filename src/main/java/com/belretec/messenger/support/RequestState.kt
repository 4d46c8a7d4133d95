package com.belretec.messenger.support

/**
 * The state of the chat's session request (missing from the first commit; written from
 * SocketSessionStarter and ConversationStateCollector, which set and read these four values).
 */
enum class RequestState { NONE, IN_PROGRESS, SUCCEED, FAILED }
