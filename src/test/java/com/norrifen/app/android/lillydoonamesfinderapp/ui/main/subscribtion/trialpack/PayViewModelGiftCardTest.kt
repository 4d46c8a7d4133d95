/*
 * Tests applying gift-card codes in PayViewModel against the shop stub, seeded with one code,
 * GIFT-25, with a balance of 2500 in EUR. viewModel seeds the stub every time it is called and
 * wraps a Retrofit client in the repository. By default, that client is built plainly with the
 * asynchronous RxJava3 adapter, so results arrive later and idleUntil polls the main looper for up
 * to 10 seconds. The second test passes in the shop's own app-configured client instead.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.trialpack

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A gift-card code through the trial pack's payment step, against stubs.Subscriptions. */
@RunWith(RobolectricTestRunner::class)
class PayViewModelGiftCardTest {

    private val shop = ShopBackend()

    @After
    fun stop() {
        runCatching { shop.backend.shutdown() }
    }

    private fun viewModel(
        retrofit: Retrofit = Retrofit.Builder().baseUrl(shop.api).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()
    ): PayViewModel {
        // Seeding happens before the view model exists, so the very first coupon check already
        // sees the gift card.
        shop.post("/_stub/subscriptions", """{"gift_cards":[{"code":"GIFT-25","amount":2500,"balance":2500,"currency":"EUR"}]}""")
        return PayViewModel(NotificationRepository(retrofit.create(ContentService::class.java)))
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun anInvalidGiftCardCodeIsRefusedAndAValidOneIsApplied() {
        val viewModel = viewModel()
        viewModel.applyCoupon("NOPE-1")
        idleUntil { viewModel.couponMessage.value != null }
        // The refusal message repeats the code exactly as it was typed.
        assertEquals("The code NOPE-1 is not valid", viewModel.couponMessage.value!!.peekContent())
        assertNull(viewModel.couponResult.value)

        // Lower-case gift-25 still matches the seeded GIFT-25, so the code comparison ignores
        // case.
        viewModel.applyCoupon("gift-25")
        idleUntil { viewModel.couponResult.value != null }
        // The balance is the seeded 2500, read back as a Double.
        assertEquals(2500.0, viewModel.couponResult.value!!.peekContent()!!.data!!.giftCard!!.balance!!, 0.0)
    }

    /** Through the app's client (AuthHeaderInterceptor): a guest's answer, whose data carries no token, is passed on. */
    @Test
    fun aGuestsGiftCardIsAppliedThroughTheAppsClient() {
        val viewModel = viewModel(shop.retrofit(shop.api.toString()))
        viewModel.applyCoupon("GIFT-25")
        idleUntil { viewModel.couponResult.value != null }
        assertEquals(2500.0, viewModel.couponResult.value!!.peekContent()!!.data!!.giftCard!!.balance!!, 0.0)
    }
}
