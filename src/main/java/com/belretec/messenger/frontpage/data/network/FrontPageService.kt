package com.belretec.messenger.frontpage.data.network

import com.belretec.messenger.frontpage.data.entity.AllConversationsDto
import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto
import com.belretec.messenger.frontpage.data.entity.BulletinBoardUrlDto
import com.belretec.messenger.support.GET
import com.belretec.messenger.support.Path
import com.belretec.messenger.support.Query
import com.belretec.messenger.support.Url

interface FrontPageService {

    /**
     * This address is complete in the annotation, unlike the relative path of getAllConversations.
     */
    @GET("https://bulletins.example/boards/{boardId}")
    suspend fun getBulletinBoardUrl(@Path("boardId") boardId: String): BulletinBoardUrlDto

    /**
     * No path is given here. The request goes to the boardUrl argument as passed.
     */
    @GET()
    suspend fun getBulletinBoardContent(@Url boardUrl: String): BulletinBoardContentDto

    /**
     * sessionToken is sent as a query parameter.
     */
    @GET("v1/messenger/session-state")
    suspend fun getAllConversations(@Query("sessionToken") sessionToken: String): AllConversationsDto

}
