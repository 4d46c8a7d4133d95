/*
 * Drives `GameViewModel.loadGame` and `clearDislikes` against a `MockWebServer` whose dispatcher
 * answers from the mutable `answers` map. A test changes a route by editing the map. Retrofit uses
 * Gson and the synchronous RxJava3 adapter, and the schedulers are trampolines, so each call
 * finishes inside the method that starts it. Idling the main looper then delivers the posted
 * LiveData values. The tests cover a full load, one failing call during a load, and a failing and
 * then a working clear.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The names game's load, through GameViewModel against a small server for its three calls. */
@RunWith(RobolectricTestRunner::class)
class GameViewModelTest {

    // Answers by path; a path not in the map gets 500.
    private val answers = mutableMapOf(
        "/web/api/names" to """[{"id":1,"name":"Ada"},{"id":null,"name":"Ad"},{"id":3,"name":"Bo"}]""",
        "/web/api/user/badges" to """{"user_id":7,"matches":2}""",
        "/web/api/user/game" to """{"message":"ok","data":null}""",
    )
    /**
     * `request.path` includes the `/web/api` prefix from the base URL and any query string, so a
     * query-carrying request would not match a key and would get 500.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                answers[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
        }
    }
    private lateinit var viewModel: GameViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // `createSynchronous()` runs each HTTP call on the subscribing thread instead of on an Rx
        // scheduler.
        val service = Retrofit.Builder().baseUrl(server.url("/web/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build().create(ContentService::class.java)
        viewModel = GameViewModel(NotificationRepository(service))
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    @Test
    fun loadGameKeepsTheNamesIdsAndBadgesAndHandsOnTheGame() {
        // A stale entry added beforehand shows that a load replaces `nameIds` instead of appending
        // to it.
        viewModel.nameIds.add("stale")
        viewModel.loadGame()
        shadowOf(Looper.getMainLooper()).idle()

        // Three names are served, and the one with a null id is dropped: `1` and `3` remain, as
        // strings.
        assertEquals(listOf("1", "3"), viewModel.nameIds)
        // The 2 is the `matches` field of the badges answer.
        assertEquals(2, viewModel.badgeResponse!!.matches)
        // The game answer's `message` reaches `gameState` unchanged.
        assertEquals("ok", viewModel.gameState.value!!.peekContent().message)
        assertTrue(viewModel.hasLoaded)
        assertFalse(viewModel.loading)
        assertFalse(viewModel.loadingState.value!!.peekContent())
    }

    @Test
    fun oneFailedCallFailsTheWholeLoadAndLeavesTheOldState() {
        // Removing the badges route makes that call return 500 while the other two still succeed.
        answers.remove("/web/api/user/badges")
        viewModel.nameIds.add("kept")
        viewModel.loadGame()
        shadowOf(Looper.getMainLooper()).idle()

        // `loadState` reports false; `nameIds`, `hasLoaded` and `gameState` show that nothing from
        // the two successful calls was applied.
        assertFalse(viewModel.loadState.value!!.peekContent())
        assertEquals(listOf("kept"), viewModel.nameIds)
        assertFalse(viewModel.hasLoaded)
        assertFalse(viewModel.loading)
        assertEquals(null, viewModel.gameState.value)
    }

    @Test
    fun clearingDislikesReloadsTheGameOrReportsTheFailure() {
        // `clear-dislikes` is not yet in the map, so this call gets 500.
        viewModel.clearDislikes()
        shadowOf(Looper.getMainLooper()).idle()
        // The failure is reported through `clearState`, and no load follows.
        assertFalse(viewModel.clearState.value!!.peekContent())
        assertFalse(viewModel.hasLoaded)
        assertFalse(viewModel.loading)

        // Once the route answers, clearing leads to a full load, shown by `hasLoaded` and the
        // names from the map.
        answers["/web/api/clear-dislikes"] = """{"message":"cleared"}"""
        viewModel.clearDislikes()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.hasLoaded)
        assertEquals(listOf("1", "3"), viewModel.nameIds)
    }
}
