package com.belretec.messenger.support

/**
 * A conversation's stage (missing from the first commit; written from its callers, which use only
 * these two): open while it goes on, closed once it has ended.
 */
enum class ConversationStage { OPEN, CLOSED }
