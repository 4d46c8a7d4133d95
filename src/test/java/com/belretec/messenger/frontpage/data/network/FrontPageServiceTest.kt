/*
 * Reads the bulletin board through FrontPageService in two calls: getBulletinBoardUrl gives the
 * address for a board id, and getBulletinBoardContent fetches the board from that address. The
 * board is first placed on the ChatServer through its admin endpoint.
 */
package com.belretec.messenger.frontpage.data.network

import com.belretec.messenger.support.ChatClients
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.create
import stubs.ChatServer

/** The bulletin board: its address (written whole in the service) and then its content at the address given. */
class FrontPageServiceTest {

    private val server = ChatServer()
    private val chat = ChatClients(server)

    @After
    fun stop() = chat.shutdown()

    @Test
    fun bulletinBoardIsReadFromTheAddressTheServerGives() = runBlocking {
        chat.admin("_stub/bulletin-board", """{"boardId":"b-1","items":[{"id":"n-1","order":1,"content":"Neu","title":"News","contentType":"text"}]}""")
        val service = chat.retrofit.create<FrontPageService>()

        // The content call is made with the returned url, so its address comes from the server's
        // answer rather than from a fixed path.
        val board = service.getBulletinBoardContent(service.getBulletinBoardUrl("b-1").url)

        assertEquals(listOf("News"), board.boardData.map { it.title })
    }
}
