/*
 * Loads one subscription's details through the view model, against a MockWebServer that answers by
 * path. Subscription s1 refers to address a7, which is fetched next and attached as the shipping
 * address; any other path gets a 404 with an error message body. Each test starts loadDetails, and
 * settle then pumps the main looper until loading turns false. After that the test checks the
 * details, the loading flag, shared events and errors.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.UserAccountUseCase
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** Loading one subscription's details with its shipping address from the shop. */
@RunWith(RobolectricTestRunner::class)
class ShopifySubDetailsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer()

    @Before
    fun start() {
        // The preference store is static, so its context and cache are reset before each test.
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        // The shop's subscriptions and addresses by id, as the details screen reads them.
        server.dispatcher = object : Dispatcher() {
            // The 404 body's message field is what the view model reports as its error.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/web/api/shopify/subscription/s1" -> MockResponse().setBody("""{"id":"s1","address_id":"a7","interval":4,"is_editable":true}""")
                "/web/api/shopify/address/a7" -> MockResponse().setBody(
                    """{"id":"a7","first_name":"Anna","last_name":"Meyer","address1":"Rue Neuve 2","zip":"75001","city":"Paris","country_iso":"FR"}"""
                )
                else -> MockResponse().setResponseCode(404).setBody("""{"message":"Subscription not found","description":""}""")
            }
        }
        server.start()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    private fun viewModel(): ShopifySubDetailsViewModel {
        // Retrofit resolves relative service paths against this base URL, which ends in a slash.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/web/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        return ShopifySubDetailsViewModel(
            NotificationRepository(retrofit.create(ContentService::class.java)),
            ShopifySubDetailsRepository(retrofit.create(ShopifyConfiguratorService::class.java)),
            UserAccountUseCase()
        )
    }

    /**
     * Waits while the loading state is unset or true, for at most ten seconds, and returns quietly
     * on timeout.
     */
    private fun settle(viewModel: ShopifySubDetailsViewModel) {
        val end = System.currentTimeMillis() + 10_000
        // A null loading state counts as not done, so polling continues until loading has started
        // and finished.
        while (viewModel.loadingState.value?.peekContent() != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theSubscriptionComesWithItsShippingAddress() {
        val viewModel = viewModel()
        viewModel.loadDetails("s1")
        settle(viewModel)

        val details = viewModel.subscriptionDetails.value!!
        assertEquals("s1", details.id)
        // The address's address1 field becomes the street.
        assertEquals("Rue Neuve 2", details.shippingAddress!!.street)
        // The address's ISO country code ends up on the address's country.
        assertEquals("FR", details.shippingAddress!!.country!!.iso)
        assertEquals(false, viewModel.isLoading.value)
        // The same details object is also published on sharedEvents.
        assertEquals(details, viewModel.sharedEvents.value)
    }

    @Test
    fun anUnknownSubscriptionIsReported() {
        val viewModel = viewModel()
        // No case in the dispatcher matches s2, so its request gets the 404.
        viewModel.loadDetails("s2")
        settle(viewModel)

        // The error is the message field from the 404 body.
        assertEquals("Subscription not found", viewModel.errors.value)
        assertNull(viewModel.subscriptionDetails.value)
    }
}
