/*
 * Tests the home screen view model's loader against a MockWebServer. A successful notification
 * count request ends as a NotificationCountResponse event, and a failed one posts no event. The
 * view model is built by hand from a content repository over a synchronous Retrofit, plus a
 * subscription repository that also needs a second service and an in-memory Room database. Each
 * test enqueues one response, runs the loader's suspending load to completion with runBlocking,
 * and then idles the main looper so posted values reach the event live data before the asserts.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionDataRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationCountResponse
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The home screen's loader: the unread notification count reaches the badge's event. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    // notifications/count is not in stubs.AppBackend: answered here in the screen's JSON shape.
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    /**
     * Builds a new view model on each call. createSynchronous makes the Rx calls run on the
     * calling thread, so the request has reached the server by the time load returns.
     */
    private fun viewModel(): HomeViewModel {
        val content = NotificationRepository(
            Retrofit.Builder().baseUrl(server.url("/web/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(ContentService::class.java)
        )
        // The graph's other argument, built as ServiceFactory builds it; the loader does not use it.
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        val shopify = ShopifySubDetailsRepository(
            Retrofit.Builder().baseUrl(server.url("/")).build().create(ShopifyConfiguratorService::class.java)
        )
        // The same content repository serves both the view model and the subscription repository.
        return HomeViewModel(content, SubscriptionDataRepository(content, shopify, database))
    }

    @Test
    fun theLoadedCountIsPosted() {
        server.enqueue(MockResponse().setBody("""{"data":{"count":3}}"""))
        val viewModel = viewModel()

        runBlocking { viewModel.loader.load() }
        shadowOf(Looper.getMainLooper()).idle()

        // The path joins the base URL's /web/api/ with the service's relative path
        // notifications/count.
        assertEquals("/web/api/notifications/count", server.takeRequest().path)
        // take() hands out the event's content, here the count 3 parsed from the enqueued body.
        assertEquals(3, (viewModel.events.value!!.take() as NotificationCountResponse).data!!.count)
    }

    @Test
    fun aFailedLoadPostsNothing() {
        // A 500 response makes the call fail, so the loader posts nothing and events stays null.
        server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = viewModel()

        runBlocking { viewModel.loader.load() }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(viewModel.events.value)
    }
}
