/*
 * Tests that the subscription list view model loads the user's profile, gift card and
 * subscriptions from a MockWebServer. start points PreferenceStore at the test context with an
 * empty cache and switches the RxJava io and main-thread schedulers to trampoline, so Rx work runs
 * on the calling thread. It also installs a dispatcher that answers by request path. loaded builds
 * the repositories on a synchronous Rx call adapter and an in-memory Room database, starts the
 * load, and polls the main looper until the load settles. A test that needs other subscriptions
 * replaces allSubscriptions before calling loaded, because the dispatcher reads that field on
 * every request.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.mainlist

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.LocalUserUseCase
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionConfiguratorHolder
import com.belretec.messenger.support.SubscriptionDataRepository
import com.belretec.messenger.support.getUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The subscription list's load: the user's gift card and all the user's subscriptions. */
@RunWith(RobolectricTestRunner::class)
class SubListViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer()
    /**
     * The dispatcher reads this field for every /subscription/all request. It defaults to an empty
     * JSON array.
     */
    private var allSubscriptions = MockResponse().setBody("[]")

    @Before
    fun start() {
        PreferenceStore.contextRef = WeakReference(context)
        // A fresh cache for each test keeps a profile saved by one test from reaching the next.
        PreferenceStore.cache = ConcurrentHashMap()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // user/current, the user's subscriptions and the shop's subscription by id, as the list reads them.
        server.dispatcher = object : Dispatcher() {
            // Any other path, including a shop subscription id other than sub-9, gets a 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/web/api/user/current" -> MockResponse().setBody(
                    """{"message":"OK","data":{"firstname":"Anna","is_guest":false,"gift_card":{"amount":25.0,"balance":10.0}}}"""
                )
                "/web/api/subscription/all" -> allSubscriptions
                "/web/api/shopify/subscription/sub-9" -> MockResponse().setBody("""{"id":"sub-9","interval":4,"is_editable":true}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
    }

    @After
    fun stop() {
        // Resetting the handlers keeps the trampoline overrides from carrying into other test
        // classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    private fun loaded(): SubListViewModel {
        // createSynchronous makes the Rx calls execute on the subscribing thread instead of
        // through an asynchronous OkHttp call.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/web/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
            .build()
        val content = NotificationRepository(retrofit.create(ContentService::class.java))
        val shopify = ShopifySubDetailsRepository(retrofit.create(ShopifyConfiguratorService::class.java))
        // Each call to loaded gets its own in-memory database, so nothing persists between loads.
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val viewModel = SubListViewModel(
            SubscriptionDataRepository(content, shopify, database), LocalUserUseCase(), content, SubscriptionConfiguratorHolder()
        )
        viewModel.loadSubscriptions()
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds. Because && binds tighter than ||, the loop keeps going while
        // loading is true, or while both subscriptions and events are still null. It ends once
        // loading stops and either a list or an event has arrived.
        while ((viewModel.isLoading.value || viewModel.subscriptions.value == null && viewModel.events.value == null) &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun theSubscriptionsAndTheUsersGiftCardAreShown() {
        allSubscriptions = MockResponse().setBody("""[{"id":"sub-9"}]""")

        val viewModel = loaded()

        assertEquals(listOf("sub-9"), viewModel.subscriptions.value!!.map { it.id })
        // The balance of 10.0 comes from user/current's gift card, not from its amount of 25.0.
        assertEquals(10.0, viewModel.giftCard.value!!.balance!!, 0.0)
        // The load also stores the fetched profile where getUserProfile reads it.
        assertEquals("Anna", getUserProfile()!!.firstname)
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
    }

    @Test
    fun noSubscriptionIsAnEmptyList() {
        val viewModel = loaded()

        // An empty array from subscription/all yields an empty list, not null, and the gift card
        // still loads.
        assertEquals(emptyList<Any>(), viewModel.subscriptions.value)
        assertNotNull(viewModel.giftCard.value)
    }
}
