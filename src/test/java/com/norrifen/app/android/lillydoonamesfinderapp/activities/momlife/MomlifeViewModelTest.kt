/*
 * Loads the billing address through MomlifeViewModel against a MockWebServer and checks the
 * failure path. A 500 response leaves the shipping address event empty and posts loading false.
 * The IO and main-thread Rx schedulers are replaced with trampoline before each test so the whole
 * chain runs on the test thread. They are reset afterwards so later tests get the real schedulers.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.momlife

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

/** The newsletter form starts from the user's billing address; a failed load only ends loading. */
@RunWith(RobolectricTestRunner::class)
class MomlifeViewModelTest {

    // user/billing-address is not in stubs.AppBackend: answered here.
    private val server = MockWebServer()

    @Before
    fun start() {
        // Trampoline runs work at once on the calling thread, so the view model's scheduler
        // switches stay on the test thread.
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
     * Builds the view model, starts the load and idles the main looper. The response must be
     * enqueued before this is called.
     */
    private fun load(): MomlifeViewModel {
        val viewModel = MomlifeViewModel(
            NotificationRepository(
                Retrofit.Builder().baseUrl(server.url("/web/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .build().create(ContentService::class.java)
            )
        )
        viewModel.loadShippingAddress()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun aFailedLoadOnlyEndsLoading() {
        server.enqueue(MockResponse().setResponseCode(500))

        val viewModel = load()

        assertNull(viewModel.shippingAddressEvent.value)
        // The loading event still ends at false when the load fails.
        assertEquals(false, viewModel.loadingEvent.value!!.take())
    }
}
