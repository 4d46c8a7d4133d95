/*
 * Checks that FrontChatViewModel, built by its Factory once the session exists, starts in Loading
 * and that refresh() splits the session's conversations into open and previous ones. The test
 * starts two conversations, then ends the first through the admin endpoint. After that, only the
 * second should stay open.
 */
package com.belretec.messenger.support

import com.belretec.messenger.DixaMessenger
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ChatServer

/** The front page's model against stubs.ChatServer: the session's conversations, open and previous. */
@RunWith(RobolectricTestRunner::class)
class FrontChatViewModelTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() = chat.initMessenger("mt-front")

    @After
    fun tearDown() = chat.close()

    @Test
    fun refreshListsTheSessionsOpenAndPreviousConversations() = runBlocking {
        // The session has to exist before the factory runs, because the view model is built from
        // the messenger's loaded settings.
        awaitSession()
        // Made as the front page makes it, once the messenger's settings are loaded.
        val viewModel = FrontChatViewModel.Factory.create(FrontChatViewModel::class.java)
        // Before refresh() the timeline is still Loading, so nothing is fetched on creation.
        assertEquals(FrontPageUiState.Loading, viewModel.timeline.value)
        val first = DixaMessenger.component.chatRepository.startConversation("Hello")
        val second = DixaMessenger.component.chatRepository.startConversation("Hi again")
        // Ending the first conversation on the server moves it from the open list to the previous
        // list.
        chat.admin("_stub/end-conversation", """{"conversation_id":"$first"}""")

        // The timeout fails the test after 10 seconds instead of letting a stuck refresh hang it.
        withTimeout(10_000) { viewModel.refresh() }

        val loaded = viewModel.timeline.value as FrontPageUiState.Loaded
        assertEquals(listOf(second), loaded.openConversations.map { it.id })
        assertEquals(listOf(first), loaded.previousConversations.map { it.id })
        // The stored theme colours the page.
        assertEquals(0xFFFFFFFF.toInt() to 0xFFFFFFFF.toInt(), viewModel.settings.colors)
        assertTrue(viewModel.logoIcon.isEmpty())
    }
}
