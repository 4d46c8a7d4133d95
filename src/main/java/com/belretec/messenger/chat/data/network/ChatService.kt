package com.belretec.messenger.chat.data.network

import com.belretec.messenger.chat.data.entity.ConversationHistoryDto
import com.belretec.messenger.support.GET
import com.belretec.messenger.support.Path
import com.belretec.messenger.support.Query

internal interface ChatService {

  /**
   * The session token goes in the query string on every call, not in a header.
   */
  @GET("v1/messenger/conversation-state/{conversationUuid}")
  suspend fun getConversationState(
      @Path("conversationUuid") conversationId: String,
      @Query("sessionToken") sessionToken: String
  ): ConversationHistoryDto
}
