/*
 * Tests the game screen's reload and refresh on a `NamesBackend` with two users and two names.
 * RxJava's io and main schedulers are swapped for trampoline so Rx work runs on the calling
 * thread, and `idle()` drains what was posted to the main looper. The first test records every
 * value `collectNameIds` hands out across two reloads. The second links Ben to Anna and has both
 * give reaction 1 to the same name before Anna refreshes.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

import android.os.Looper
import com.belretec.messenger.support.OneShot
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game screen's reload (spinner on, names the server holds, spinner off) and badge refresh. */
@RunWith(RobolectricTestRunner::class)
class GameReloadTest {

    private lateinit var backend: NamesBackend

    @Before
    fun setUp() {
        // The handlers are reset in `tearDown` so later test classes get the usual schedulers
        // back.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = NamesBackend()
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        // Names are seeded with numeric ids, but `nameIds` holds them as strings.
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"}]""")
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        backend.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun reloadShowsTheNamesLeftAfterASwipeAndStopsTheSpinner() {
        val anna = GameViewModel(backend.repository("anna@example.org"))
        val spinner = mutableListOf<Any?>()
        // `observeForever` needs no lifecycle owner; each emitted value is passed through
        // `OneShot.take()` and appended.
        anna.collectNameIds.observeForever { spinner.add((it as OneShot).take()) }
        anna.reload()
        idle()
        assertEquals(listOf("1", "2"), anna.nameIds)
        // After reaction 0 to name 1, the next reload leaves only name 2.
        anna.reactToName(0, "1")
        anna.reload()
        idle()
        assertEquals(listOf("2"), anna.nameIds)
        // Each reload adds one true and then one false, so two reloads give four entries in that
        // order.
        assertEquals(listOf(true, false, true, false), spinner)
    }

    @Test
    fun refreshKeepsTheNewMatchAsThePendingBadge() {
        val anna = GameViewModel(backend.repository("anna@example.org"))
        val ben = GameViewModel(backend.repository("ben@example.org"))
        // Ben links to Anna with her connection key; `blockingGet()` waits for the call, so the
        // link exists before either reacts.
        ben.contentRepository.api.connectDirectly(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("partner_key", backend.connectionKey("anna@example.org")).build()
        ).blockingGet()
        anna.reactToName(1, "2")
        ben.reactToName(1, "2")
        idle()
        anna.refresh()
        idle()
        // Both partners gave reaction 1 to name 2, so the count of matches is 1.
        assertEquals(1, anna.badgeResponse!!.matches)
        // After `refresh()`, `badgesState` holds the same count as `badgeResponse`.
        assertEquals(1, anna.badgesState.value!!.peekContent().matches)
    }
}
