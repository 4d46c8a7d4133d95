/*
 * Tests PayViewModel's coupon check and payable amount against a MockWebServer. setUp saves a
 * signed-in profile whose gift card has a balance of 250.0 in € and makes RxJava run on the
 * calling thread. It installs a dispatcher that accepts only a verify-coupon form containing
 * GIFT10 and answers 422 with a message for anything else. The client is built through
 * RetrofitBuilder with a synchronous Rx adapter. With both the adapter and the schedulers
 * synchronous, applyCoupon has finished by the time it returns, so the tests assert right after
 * the call without polling.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.saveUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.newBuilderWithEntry
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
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
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class PayViewModelTest {
    private val server = MockWebServer()
    private lateinit var viewModel: PayViewModel

    @Before
    fun setUp() {
        PreferenceStore.contextRef = WeakReference(ApplicationProvider.getApplicationContext<Context>())
        PreferenceStore.cache = ConcurrentHashMap()
        saveUserProfile(CurrentUserData.from(
            """{"id":1,"customer_id":"c7","is_guest":false,"gift_card":{"balance":250.0,"currency":"€"}}"""
        ))
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The coupon check: GIFT10 is a gift card, any other code is unknown to the server.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val form = request.body.readUtf8()
                // Only a verify-coupon path whose form contains GIFT10 succeeds. Any other path or
                // code gets a 422.
                return if (request.path!!.endsWith("subscription/verify-coupon") && form.contains("GIFT10")) {
                    MockResponse().setBody("""{"message":"ok","data":{"gift_card":{"balance":1000.0,"currency":"EUR"}}}""")
                } else {
                    MockResponse().setResponseCode(422).setBody("""{"message":"Coupon code is invalid"}""")
                }
            }
        }
        server.start()
        val builder = RetrofitBuilder()
        builder.baseUrl(server.url("/web/api/").toString())
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        viewModel = PayViewModel(NotificationRepository(builder.build().create(ContentService::class.java)))
    }

    @After
    fun tearDown() {
        server.shutdown()
        // Resetting the handlers keeps the trampoline schedulers out of later tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun invalidCodeIsRefusedWithTheServersMessage() {
        viewModel.applyCoupon("NOPE")

        // The message is taken from the 422 body rather than being a fixed text.
        assertEquals("Coupon code is invalid", viewModel.couponMessage.value?.peekContent())
        assertNull(viewModel.couponResult.value)
        // After the failure, the loading state is set back to false.
        assertEquals(false, viewModel.loadingState.value?.peekContent())
    }

    @Test
    fun giftCardCodeIsAccepted() {
        viewModel.applyCoupon("GIFT10")

        // The ?. chain means a missing value fails as a mismatch against 1000.0, not as a
        // NullPointerException.
        assertEquals(1000.0, viewModel.couponResult.value?.peekContent()?.data?.giftCard?.balance)
        assertNull(viewModel.couponMessage.value)
    }

    @Test
    fun aGiftCardCoversItsBalanceOfThePriceInItsOwnCurrencyOnly() {
        // Only countryCode changes between the two calls. The saved profile with its € gift card
        // of 250.0 is the same for both, and the expected amounts are 2.5 for DE and 0.0 for CH.
        viewModel.countryCode = CountryCode.DE
        assertEquals(2.5, viewModel.getPayableAmount(), 0.0)

        viewModel.countryCode = CountryCode.CH
        assertEquals(0.0, viewModel.getPayableAmount(), 0.0)
    }
}
