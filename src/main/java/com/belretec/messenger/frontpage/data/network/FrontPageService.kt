/*
 * Declares the Retrofit calls for the front page: a bulletin board lookup by id, a fetch of board
 * content from a URL given at call time, and the conversation list for a session token. All three
 * are suspend functions that return the parsed DTO.
 */
package com.belretec.messenger.frontpage.data.network

import com.belretec.messenger.frontpage.data.entity.AllConversationsDto
import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto
import com.belretec.messenger.frontpage.data.entity.BulletinBoardUrlDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface FrontPageService {

    @GET("https://bulletins.example/boards/{boardId}")
    suspend fun getBulletinBoardUrl(@Path("boardId") boardId: String): BulletinBoardUrlDto

    @GET()
    suspend fun getBulletinBoardContent(@Url boardUrl: String): BulletinBoardContentDto

    @GET("v1/messenger/session-state")
    suspend fun getAllConversations(@Query("sessionToken") sessionToken: String): AllConversationsDto

}
