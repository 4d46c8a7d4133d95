/*
 * Checks `ResetNameFinderViewModel.resetNameFinderState` against a MockWebServer. It returns null
 * when the reset succeeds. Otherwise it returns an error built from the server's reply, and
 * loading is switched off either way. No Rx adapter is added, and the calls run in `runBlocking`,
 * so the reset goes through Retrofit's suspend calls. Queued responses are taken in order: 200
 * first, then 403.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset

import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The names finder's reset: null on success, else the server's error for the screen. */
@RunWith(RobolectricTestRunner::class)
class ResetNameFinderViewModelTest {

    private val server = MockWebServer()
    private val viewModel = ResetNameFinderViewModel(
        NotificationRepository(
            Retrofit.Builder().baseUrl(server.url("/web/api/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(ContentService::class.java)
        )
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun aRefusedResetGivesTheServersMessageAndClearsLoading() {
        // The first reset gets 200 and the second gets 403 with a message and a description.
        server.enqueue(MockResponse().setResponseCode(200).setBody("""{"message":"done"}"""))
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"message":"Not allowed","description":"No game yet"}"""))

        // A successful reset returns null. The request's path shows that "namefinder/reset" is
        // used under the base URL.
        assertNull(runBlocking { viewModel.resetNameFinderState() })
        assertEquals("/web/api/namefinder/reset", server.takeRequest().path)

        // The message and the description are read from the 403 body, and the code from the HTTP
        // status.
        val error = runBlocking { viewModel.resetNameFinderState() }!!
        assertEquals("Not allowed", error.message)
        assertEquals("No game yet", error.description)
        assertEquals(403, error.code)
        assertFalse(viewModel.loadingState.value!!.peekContent())
    }

    @Test
    fun aFailedConnectionGivesAnEmptyMessage() {
        // The server is stopped before the call, so the reset fails to connect instead of getting
        // an HTTP reply.
        server.shutdown()
        val error = runBlocking { viewModel.resetNameFinderState() }!!
        // There is no server message here, so the error's message is the empty string. Loading
        // still ends false.
        assertEquals("", error.message)
        assertFalse(viewModel.loadingState.value!!.peekContent())
    }
}
