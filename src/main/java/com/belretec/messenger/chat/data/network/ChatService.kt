/*
 * Declares a Retrofit GET that fetches a conversation's history by its id in the path, sending the
 * session token as a query parameter.
 */
package com.belretec.messenger.chat.data.network

import com.belretec.messenger.chat.data.entity.ConversationHistoryDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ChatService {

  @GET("v1/messenger/conversation-state/{conversationUuid}")
  suspend fun getConversationState(
      @Path("conversationUuid") conversationId: String,
      @Query("sessionToken") sessionToken: String
  ): ConversationHistoryDto
}
