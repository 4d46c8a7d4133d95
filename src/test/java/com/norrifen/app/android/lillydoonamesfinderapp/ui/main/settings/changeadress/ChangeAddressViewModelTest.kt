/*
 * Checks which address endpoint ChangeAddressViewModel calls when saving. A MockWebServer answers
 * the requests, Retrofit is built against it with a synchronous RxJava 3 adapter, and the Rx io
 * and main schedulers are swapped for trampoline so the work runs on the calling thread. The
 * default form saves to user/billing-address without a shipping method and ends with a saved
 * event. With isShippingProm set, it posts to the subscription's shipping-address path with the
 * shipping method, and an answer holding only a message becomes an error event.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changeadress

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Saving the address form: billing address from settings, shipping address from a subscription. */
@RunWith(RobolectricTestRunner::class)
class ChangeAddressViewModelTest {

    // The address endpoints are not in stubs.AppBackend: answered here.
    private val server = MockWebServer()

    @Before
    fun start() {
        // Trampoline runs subscriptions inline, so update() finishes its call before the looper is
        // idled. stop() resets both handlers so later tests get the normal schedulers.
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
     * Builds the view model on a service rooted at the mock server's /web/api/ path and fills
     * every address field, so update() has a complete form to send.
     */
    private fun viewModel() = ChangeAddressViewModel(
        NotificationRepository(
            Retrofit.Builder().baseUrl(server.url("/web/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(ContentService::class.java)
        )
    ).apply {
        firstName = "Anna"; lastName = "Meyer"; street = "Rue Neuve 2"; zip = "75001"; city = "Paris"; countryId = "2"
    }

    @Test
    fun fromSettingsTheBillingAddressIsSaved() {
        server.enqueue(MockResponse().setBody("""{"message":"ok"}"""))
        val viewModel = viewModel()

        viewModel.update()
        // Runs the work posted to the main looper, so the LiveData values are set before the
        // asserts read them.
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest()
        assertEquals("/web/api/user/billing-address", request.path)
        val body = request.body.readUtf8()
        assertTrue(body.contains("Rue Neuve 2") && body.contains("75001"))
        // The settings path must not carry a shipping method, which only the subscription path
        // sends.
        assertTrue(!body.contains("shipping_method"))
        assertTrue(viewModel.savedEvent.value != null)
        assertEquals(false, viewModel.loadingEvent.value!!.peekContent())
    }

    @Test
    fun aSubscriptionsAnswerWithoutAddressIsAnError() {
        // The answer has a message but no address. The test expects this to become an error that
        // carries the message, with no saved event.
        server.enqueue(MockResponse().setBody("""{"message":"Address not deliverable"}"""))
        val viewModel = viewModel().apply { isShippingProm = true; subId = "s1"; shippingMethod = "relay" }

        viewModel.update()
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest()
        assertEquals("/web/api/subscription/s1/shipping-address", request.path)
        assertTrue(request.body.readUtf8().contains("relay"))
        assertNull(viewModel.savedEvent.value)
        assertEquals("Address not deliverable", viewModel.errorEvent.value!!.peekContent())
    }
}
