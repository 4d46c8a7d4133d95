/*
 * Checks how MomlifeOverviewViewModel reads the newsletter status. load() queues one answer on a
 * MockWebServer, builds the view model on a synchronous Retrofit service with inline Rx
 * schedulers, calls loadMomlifeStatus and idles the main looper. An active status sets
 * loadingLiveData to true. A pending status sets it to false without an error. An HTTP 500 sets
 * errorLiveData and leaves loadingLiveData unset.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.overview

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The newsletter status: only an active sign-up counts as registered; a failure is an error. */
@RunWith(RobolectricTestRunner::class)
class MomlifeOverviewViewModelTest {

    // momlife-newsletter/status answered here, to give each answer (stubs.AppBackend keeps the user's).
    private val server = MockWebServer()

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server.start()
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    /**
     * Each call queues exactly one answer, so each view model's single request gets that answer.
     */
    private fun load(answer: MockResponse): MomlifeOverviewViewModel {
        server.enqueue(answer)
        val viewModel = MomlifeOverviewViewModel(
            NotificationRepository(
                Retrofit.Builder().baseUrl(server.url("/web/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .build().create(ContentService::class.java)
            )
        )
        viewModel.loadMomlifeStatus()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun anActiveSignUpIsRegistered() {
        val viewModel = load(MockResponse().setBody("""{"status":"active"}"""))

        assertEquals("/web/api/momlife-newsletter/status", server.takeRequest().path)
        assertEquals(true, viewModel.loadingLiveData.value!!.peekContent())
        // loadingState ends false once the answer has been handled.
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
    }

    @Test
    fun aPendingSignUpIsNotYetRegistered() {
        // email_conf is not active, so the status is false and no error is raised.
        val viewModel = load(MockResponse().setBody("""{"status":"email_conf"}"""))

        assertEquals(false, viewModel.loadingLiveData.value!!.peekContent())
        assertNull(viewModel.errorLiveData.value)
    }

    @Test
    fun aFailureIsReportedAndKeepsTheStatus() {
        val viewModel = load(MockResponse().setResponseCode(500))

        assertEquals(true, viewModel.errorLiveData.value!!.peekContent())
        // On failure the status LiveData stays unset rather than being set to false.
        assertNull(viewModel.loadingLiveData.value)
    }
}
