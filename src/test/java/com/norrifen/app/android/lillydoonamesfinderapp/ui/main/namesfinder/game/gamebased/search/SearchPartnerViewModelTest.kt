/*
 * Before each test, `PreferenceStore` gets the app context and a new cache, and a `MockWebServer`
 * acts as a names-game server for two routes. `user/connect` pulls `partner_key` out of the
 * multipart body and looks it up in `partners`. `user/game` answers according to `connectedTo`,
 * which the last connect call set. The tests cover a known key that connects so the game then
 * loads, an unknown key whose server message becomes `connectError`, and a blank key that is
 * refused before any request.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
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
import org.junit.Assert.assertNotNull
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
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** Connecting to a partner by key and loading the game, against a small names-game server. */
@RunWith(RobolectricTestRunner::class)
class SearchPartnerViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started in `start()` only after its dispatcher is set.
     */
    private val server = MockWebServer()
    /** Partner keys the server knows -> the partner's e-mail; a connected key starts a game. */
    private val partners = mapOf("K-42" to "ben@example.org")
    /**
     * Shared by both routes and written on every connect call, so an unknown key sets it back to
     * null.
     */
    private var connectedTo: String? = null

    @Before
    fun start() {
        // A new `ConcurrentHashMap` means values cached by one test don't carry into the next.
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // user/connect and user/game are not in stubs.AppBackend: a key-to-partner store answers here.
        server.dispatcher = object : Dispatcher() {
            // Matches on the full path, base prefix included; any other path gets 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/web/api/user/connect" -> {
                    // Finds the `partner_key` part header, skips lazily to the first blank line,
                    // and captures the value up to the next CRLF. For example,
                    // `name="partner_key"` then `\r\n\r\nK-42\r\n` gives `K-42`. If the part is
                    // missing, the key is null and the lookup below gives null.
                    val key = Regex("name=\"partner_key\"[\\s\\S]*?\\r\\n\\r\\n(.*)\\r\\n").find(request.body.readUtf8())?.groupValues?.get(1)
                    connectedTo = partners[key]
                    // An unknown key still gets HTTP 200, with only a message and no game data.
                    if (connectedTo == null) MockResponse().setBody("""{"message":"Unknown partner key"}""")
                    else game()
                }
                "/web/api/user/game" -> if (connectedTo == null) MockResponse().setBody("""{"message":"No game yet"}""") else game()
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    /**
     * `connectedTo` is read when the answer is built, so the partner's email follows the last
     * connect call.
     */
    private fun game() = MockResponse().setBody(
        """{"message":"OK","data":{"id":7,"owned_by_me":true,"status":1,"partner":{"email":"$connectedTo"}}}"""
    )

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    /**
     * Each test builds its own view model with Gson and the synchronous adapter, so calls finish
     * inside the view model method.
     */
    private fun viewModel() = SearchPartnerViewModel(
        NotificationRepository(
            Retrofit.Builder().baseUrl(server.url("/web/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(ContentService::class.java)
        )
    )

    @Test
    fun aKnownKeyConnectsAndTheGameThenLoads() {
        val viewModel = viewModel()
        // Before any connect, the game route answers with its message only, which ends up in
        // `gameError`.
        viewModel.loadGame(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("No game yet", viewModel.gameError.value)

        viewModel.partnerKeyInput.value = "K-42"
        // `connectPartner` takes a `View`; one made from the application context is enough.
        viewModel.connectPartner(View(context))
        shadowOf(Looper.getMainLooper()).idle()
        // The connect answer already carries the game, with the partner's email from `partners`.
        assertEquals("ben@example.org", viewModel.connectSuccess.value!!.data!!.partner!!.email)

        viewModel.loadGame(false)
        shadowOf(Looper.getMainLooper()).idle()
        // 7 is the id in the game body that `game()` builds.
        assertEquals(7, viewModel.gameLoaded.value!!.data!!.id)
    }

    @Test
    fun anUnknownKeyGivesTheServersMessage() {
        val viewModel = viewModel()
        viewModel.partnerKeyInput.value = "K-1"
        viewModel.connectPartner(View(context))
        shadowOf(Looper.getMainLooper()).idle()

        // The server's message becomes `connectError`, and no success is posted.
        assertEquals("Unknown partner key", viewModel.connectError.value)
        assertNull(viewModel.connectSuccess.value)
    }

    @Test
    fun aBlankKeyIsRejectedWithoutARequest() {
        val viewModel = viewModel()
        // `partnerKeyInput` is never set, and no looper idle follows, so the refusal happens
        // synchronously.
        viewModel.connectPartner(View(context))

        assertNotNull(viewModel.keyBlankError.value!!.peekContent().message)
        // The server counted no request, so the blank key never reached the network.
        assertEquals(0, server.requestCount)
        assertTrue(viewModel.connectSuccess.value == null)
    }
}
