package com.belretec.messenger.support

import com.belretec.messenger.frontpage.data.entity.AllConversationsDto
import com.belretec.messenger.frontpage.data.network.FrontPageService

/**
 * The chat's front page: the session's conversations (missing from the first commit; written from
 * its callers: DefinitionFactory case 3 builds it from the FrontPageService and the AuthRepository,
 * FrontPageViewModel calls getAllConversations and reads the bulletin boards through `api`).
 */
internal class FrontPageRepository(
    @JvmField val api: FrontPageService,
    private val authRepository: AuthRepository,
) {
    /** The session's open and previous conversations, each with its last message and unseen count. */
    suspend fun getAllConversations(): AllConversationsDto =
        api.getAllConversations(checkNotNull(authRepository.sessionToken()) { "No chat session" })
}
