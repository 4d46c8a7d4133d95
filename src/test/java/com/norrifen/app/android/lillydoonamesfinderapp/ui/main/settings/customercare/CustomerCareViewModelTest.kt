/*
 * Checks that CustomerCareViewModel asks for a callback only for a user who is not a guest.
 * start() points PreferenceStore at the test context with an empty cache and makes Rx run inline.
 * It also starts a MockWebServer that gives the same timeslots answer to any request and publishes
 * the server's address in the norrifen.api.url system property. stop() undoes each of these steps.
 * The saved user profile picks the path: a guest gets guestLiveData and no request, while a
 * signed-in user gets the open request from the answer.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.AuthHeaderInterceptor
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.newBuilderWithEntry
import com.belretec.messenger.support.saveUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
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
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The customer-care screen's rule: only a signed-in (non-guest) user asks for a callback request. */
@RunWith(RobolectricTestRunner::class)
class CustomerCareViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer()

    @Before
    fun start() {
        // Gives PreferenceStore the test application context.
        PreferenceStore.contextRef = WeakReference(context)
        // A fresh cache for each test keeps one test's saved profile from reaching the next.
        PreferenceStore.cache = ConcurrentHashMap()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The one endpoint the screen calls (not in stubs.AppBackend): the user's open request.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                """{"timeslots":[],"topics":[],"active_request":{"id":7,"phone_number":"0301234"}}"""
            )
        }
        server.start()
        // Set only after start(), when the server's host and port are known.
        System.setProperty("norrifen.api.url", "http://${server.hostName}:${server.port}")
    }

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    /**
     * Builds the service with RetrofitBuilder, a Gson converter from newBuilderWithEntry, and a
     * client carrying AuthHeaderInterceptor.
     */
    private fun viewModel(): CustomerCareViewModel {
        val builder = RetrofitBuilder()
        builder.baseUrl("https://app.example/web/api/")
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(context, "")).build())
        return CustomerCareViewModel(NotificationRepository(builder.build().create(ContentService::class.java)))
    }

    /**
     * Builds the stored user from JSON; the two users differ only in is_guest.
     */
    private fun user(guest: Boolean) = CurrentUserData.from(
        """{"id":1,"email":"anna@example.org","is_guest":$guest,"access_token":"t1"}"""
    )

    @Test
    fun aGuestIsToldSoWithoutAnyCall() {
        saveUserProfile(user(guest = true))
        val viewModel = viewModel()

        viewModel.loadCustomerCallback()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, viewModel.guestLiveData.value!!.peekContent())
        // A request count of 0 shows that the guest case returned before any call.
        assertEquals(0, server.requestCount)
        assertNull(viewModel.callbackLiveData.value)
    }

    @Test
    fun aSignedInUserGetsTheirOpenCallbackRequest() {
        saveUserProfile(user(guest = false))
        val viewModel = viewModel()

        viewModel.loadCustomerCallback()
        // The result may arrive after more than one idle. The loop therefore idles the main looper
        // every 10 ms until a callback or an error is set, and gives up after 5 seconds.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.callbackLiveData.value == null && viewModel.errorLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals("/web/api/customer-care/callback/timeslots", server.takeRequest().path)
        assertNull(viewModel.errorLiveData.value)
        assertEquals("0301234", viewModel.callbackLiveData.value!!.peekContent()!!.phone_number)
        // The view model also keeps the open request itself, with the id 7 taken from the server's
        // answer.
        assertEquals(7, viewModel.activeRequest!!.id)
    }
}
