/*
 * The `MockWebServer` records the path and body of every request in `received`. `accept-invite`
 * gets a 200 with an `ok` message, and every other path gets 409. Accepting invite 42 must hit
 * `accept-invite` once and set only `acceptedEvent`. Declining hits `decline-invite`, and the 409
 * must appear as `declineErrorEvent`, not as a decline.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.notifications

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Answering a partner's invitation, against a small server that accepts and refuses a decline. */
@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {

    /**
     * Tests read it with `single()`, so exactly one request must have reached the server.
     */
    private val received = mutableListOf<Pair<String, String>>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // `readUtf8()` empties the body buffer, so the body is read only this once.
                received += request.path!! to request.body.readUtf8()
                // Any path other than `accept-invite`, decline included, gets a 409 with a message
                // body.
                return if (request.path == "/web/api/user/accept-invite") MockResponse().setBody("""{"message":"ok"}""")
                else MockResponse().setResponseCode(409).setBody("""{"message":"already answered"}""")
            }
        }
    }
    private lateinit var viewModel: NotificationViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The synchronous adapter plus trampoline schedulers make each call finish inside
        // `respondToInvite`.
        val service = Retrofit.Builder().baseUrl(server.url("/web/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build().create(ContentService::class.java)
        viewModel = NotificationViewModel(NotificationRepository(service))
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    @Test
    fun acceptingSendsTheInviteIdAndReportsSuccess() {
        viewModel.respondToInvite(42, true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/web/api/user/accept-invite", received.single().first)
        // The multipart body must have an `invite_id` part, and the id 42 must appear in it.
        assertTrue(received.single().second.contains("name=\"invite_id\"") && received.single().second.contains("42"))
        // `declinedEvent` stays unset when the invite is accepted.
        assertEquals(true, viewModel.acceptedEvent.value)
        assertNull(viewModel.declinedEvent.value)
    }

    @Test
    fun aRefusedDeclineIsAnErrorNotADecline() {
        viewModel.respondToInvite(42, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("/web/api/user/decline-invite", received.single().first)
        assertNull(viewModel.declinedEvent.value)
        // The text is Retrofit's `HttpException` message, built from the status code and
        // MockWebServer's reason phrase, not from the body's `already answered`.
        assertEquals("HTTP 409 Client Error", viewModel.declineErrorEvent.value)
    }
}
