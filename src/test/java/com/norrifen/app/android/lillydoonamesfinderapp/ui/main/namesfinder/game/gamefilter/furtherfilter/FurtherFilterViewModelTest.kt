/*
 * Checks that the further filter's view model fills `children` with the server's country list, and
 * that a failed reload sets `error` to the HTTP failure while the earlier list stays and loading
 * ends. One view model is built against a MockWebServer. Rx's io and main-thread schedulers are
 * swapped for trampoline, so each `loadCountries` call finishes before the next assertion.
 * Responses are served in queue order: the first call gets two countries and the second gets a
 * 500.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.furtherfilter

import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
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
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The country choices of the further filter: loaded from names/countries, or the error screen. */
@RunWith(RobolectricTestRunner::class)
class FurtherFilterViewModelTest {

    private val server = MockWebServer()
    private val viewModel: FurtherFilterViewModel

    init {
        // Trampoline runs the work on the calling thread, so the results are already in the
        // LiveData when `loadCountries` returns. The handlers are set before the view model is
        // built, so its Rx chains pick them up.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        viewModel = FurtherFilterViewModel(
            NotificationRepository(
                Retrofit.Builder().baseUrl(server.url("/web/api/")).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .build().create(ContentService::class.java)
            )
        )
    }

    @After
    fun tearDown() {
        // These plugin handlers are process-wide, so they are reset so that the next test class
        // gets real schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    @Test
    fun countriesComeFromTheServerAndAFailureGoesToTheErrorScreen() {
        server.enqueue(MockResponse().setBody("""[{"id":1,"origin":"Deutschland"},{"id":2,"origin":"Österreich"}]"""))
        server.enqueue(MockResponse().setResponseCode(500))

        viewModel.loadCountries()
        // Checks that the relative "names/countries" path resolves under the "/web/api/" base URL.
        assertEquals("/web/api/names/countries", server.takeRequest().path)
        assertEquals(listOf("Deutschland", "Österreich"), viewModel.children.value!!.map { it.origin })
        assertNull(viewModel.error.value)

        viewModel.loadCountries()
        assertEquals(500, (viewModel.error.value!!.peekContent() as retrofit2.HttpException).code())
        // The failed reload does not clear `children`. The two countries from the first load are
        // still there.
        assertEquals(2, viewModel.children.value!!.size)
        // Loading is switched off on the error path as well as on success.
        assertFalse(viewModel.loadingState.value!!.peekContent())
    }
}
