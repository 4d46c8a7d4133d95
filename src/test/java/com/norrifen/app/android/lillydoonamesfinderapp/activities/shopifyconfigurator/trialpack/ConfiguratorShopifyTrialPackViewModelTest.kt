/*
 * Runs the trial-pack view model against a MockWebServer that serves two German packs, in sizes 3
 * and 4, and an empty checkout reply. The test calls reset, waits for ready, picks size 4 and
 * submits. It then reads the recorded requests in order and checks that the checkout form names
 * only the picked pack's product and variant.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.SessionCleaner
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionConfiguratorHolder
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/** The trial-pack configurator: the shop's packs, the first size preselected, and the checkout. */
@RunWith(RobolectricTestRunner::class)
class ConfiguratorShopifyTrialPackViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer()

    @Before
    fun start() {
        // The preference store is static, so its context and cache are reset before each test.
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        // The shop's trial packs for a country and its trial-pack checkout.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/web/api/shopify/trial-pack/de" -> MockResponse().setBody(
                    """[{"id":"t3","type":"diapers","variant_id":"v30","variants":[{"id":"v30","product_id":"p3"}],"main_product_variant":{"id":"v30","size":3,"color":"white"}},
                        {"id":"t4","type":"diapers","variant_id":"v40","variants":[{"id":"v40","product_id":"p4"}],"main_product_variant":{"id":"v40","size":4}}]"""
                )
                "/web/api/shopify/trial-pack/checkout/de" -> MockResponse().setBody("{}")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    private fun viewModel(): ConfiguratorShopifyTrialPackViewModel {
        // Retrofit resolves relative service paths against this base URL, which ends in a slash.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/web/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
        // A fresh in-memory database for the session cleaner.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        return ConfiguratorShopifyTrialPackViewModel(
            NotificationRepository(retrofit.create(ContentService::class.java)),
            ShopifySubDetailsRepository(retrofit.create(ShopifyConfiguratorService::class.java)),
            SubscriptionConfiguratorHolder(),
            SessionCleaner(database)
        )
    }

    /**
     * Polls done and idles the main looper between checks, for at most ten seconds. On timeout it
     * returns quietly, and the next assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun thePacksLoadWithTheFirstSizeChosenAndTheChoiceIsCheckedOut() {
        val viewModel = viewModel()
        // reset starts loading the packs for the country.
        viewModel.reset()
        idleUntil { viewModel.ready.value }

        assertEquals(listOf(3, 4), viewModel.displayItems.value!!.map { it.size })
        // The first size is preselected.
        assertEquals(listOf(true, false), viewModel.displayItems.value!!.map { it.isSelected })

        viewModel.selectSize(4)
        // Selecting by size picks the pack whose main variant has that size, here t4.
        assertEquals("t4", viewModel.selectedItem.value!!.id)
        viewModel.submitOrder()

        // takeRequest returns requests in arrival order, so the first is the pack load. It returns
        // null after five seconds, and !! then fails the test.
        assertEquals("/web/api/shopify/trial-pack/de", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val checkout = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/web/api/shopify/trial-pack/checkout/de", checkout.path)
        // The checkout body is read as form text.
        val form = checkout.body.readUtf8()
        // The form must name t4's product p4 and variant v40, and must not contain t3's variant
        // v30.
        assertTrue(form.contains("p4") && form.contains("v40") && !form.contains("v30"))
    }
}
