/*
 * Checks what `GameFilterViewModel.applyFilters` sends and how it reports the count. The selection
 * is sent as a multipart form, and the count the server returns goes into `namesCount`. When the
 * count request fails, `namesCount` holds -1 instead. Rx schedulers are set to trampoline, and
 * Retrofit's synchronous adapter is used with a MockWebServer, so each call finishes inline. The
 * two queued responses serve the two calls in order.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryResponse
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Counting the names a filter leaves: the selection sent, and -1 when the count fails. */
@RunWith(RobolectricTestRunner::class)
class GameFilterViewModelTest {

    private val server = MockWebServer()
    private lateinit var viewModel: GameFilterViewModel

    @Before
    fun setUp() {
        // These are set in `@Before`, before the view model is made, and undone in `@After`,
        // because the plugins are global.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val service = Retrofit.Builder().baseUrl(server.url("/web/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build().create(ContentService::class.java)
        viewModel = GameFilterViewModel(NotificationRepository(service))
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    @Test
    fun theSelectionIsCountedAndAFailedCountIsMinusOne() {
        // The first call gets a count of 42 wrapped in "data". The second call gets a 500.
        server.enqueue(MockResponse().setBody("""{"message":"ok","data":{"count":42}}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.gender = "f"
        // `allNames = false` is expected to go out as `only_common` = 1, as the first regex
        // checks.
        viewModel.allNames = false
        // The country is sent by its id, 7, and not by its code, "DE".
        viewModel.selectedCountries.add(CountryResponse(7, "DE"))
        viewModel.selectedLetters.add("A")

        viewModel.applyFilters()
        // The main looper is idled so that the posted LiveData value is in place before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42, viewModel.namesCount.value!!.peekContent())
        val body = server.takeRequest().body.readUtf8()
        // Each regex finds the part's name header, skips lazily to the blank line (CRLF CRLF) that
        // ends the headers, and then expects the value followed by CRLF.
        assertTrue(body, Regex("name=\"only_common\"[\\s\\S]*?\\r\\n\\r\\n1\\r\\n").containsMatchIn(body))
        assertTrue(body, Regex("name=\"countries\\[]\"[\\s\\S]*?\\r\\n\\r\\n7\\r\\n").containsMatchIn(body))

        viewModel.applyFilters()
        // The 500 turns into -1 and not an exception. It replaces the earlier 42.
        assertEquals(-1, viewModel.namesCount.value!!.peekContent())
    }
}
