/*
 * Tests the postpone dialog's view model against the shop stub. seeded posts one subscription, s1,
 * charged three days from today with interval 4, while the shop offers intervals 4 and 6. It then
 * builds the view model on a content service and the shop's service, and fetches s1 as the object
 * the dialog works on. form builds the multipart body with next_charge_at and interval, and stored
 * reads s1 back from the shop so each check sees what the server kept. Suspend calls run in
 * runBlocking, and the event test collects on the main dispatcher and waits with shop.awaitMain.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone

import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.updateSubscriptionDelivery
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.belretec.messenger.support.ErrorMessage
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.Retrofit
import java.time.LocalDate

/** Postponing a delivery and changing its interval through the dialog's view model, against stubs.Subscriptions. */
@RunWith(RobolectricTestRunner::class)
class PostponeSubscriptionTest {

    private val shop = ShopBackend()
    private val today = LocalDate.now()

    @After
    fun stop() {
        // runCatching keeps a failed shutdown from hiding the test's own result.
        runCatching { shop.backend.shutdown() }
    }

    private fun seeded(): Pair<PostponeSubscriptionDialogViewModel, BridgeSubscriptionsObject> {
        shop.post("/_stub/subscriptions", """{"intervals":[{"interval":4,"is_default":true},{"interval":6,"is_default":false}],
            "subscriptions":[{"id":"s1","next_charge_at":"${today.plusDays(3)}T08:00:00+00:00","interval":4}]}""")
        val content = Retrofit.Builder().baseUrl(shop.api).build().create(ContentService::class.java)
        val viewModel = PostponeSubscriptionDialogViewModel(NotificationRepository(content), ShopifySubDetailsRepository(shop.service()))
        // s1 is fetched through the same service the view model uses, so the test works on the
        // object as the app decodes it.
        val sub = runBlocking { shop.service().getShopifySub("s1").body()!! }
        return viewModel to BridgeSubscriptionsObject.NewSubscriptionObject(sub)
    }

    /**
     * LocalDate.toString writes the date as yyyy-MM-dd, with no time of day.
     */
    private fun form(date: LocalDate, interval: Int) = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("next_charge_at", date.toString()).addFormDataPart("interval", interval.toString())

    private fun stored(): ShopifySubscriptionObject =
        Gson().fromJson(shop.get("shopify/subscription/s1"), ShopifySubscriptionObject::class.java)

    @Test
    fun aPostponedDeliveryMovesItsDateAndAChangedIntervalChangesTheSubscription() {
        val (viewModel, sub) = seeded()
        // Three days out plus 14, that is today plus 17 days. The shop keeps the 08:00 time and
        // writes it back without seconds.
        val twoWeeksLater = today.plusDays(3 + 14)
        // The returned value is treated as a Retrofit Response so its HTTP status can be checked.
        val answer = runBlocking { viewModel.updateSubscriptionDelivery(sub, form(twoWeeksLater, 6)) } as Response<*>
        assertEquals(200, answer.code())
        assertEquals("${twoWeeksLater}T08:00Z", stored().next_charge_at)
        assertEquals(6, stored().interval)
    }

    @Test
    fun anIntervalTheShopDoesNotOfferOrAPastDateIsRefusedAndNothingChanges() {
        val (viewModel, sub) = seeded()
        // Interval 5 is not among the offered 4 and 6, and yesterday is before today, so both
        // requests are refused.
        val badInterval = runBlocking { viewModel.updateSubscriptionDelivery(sub, form(today.plusDays(10), 5)) } as Response<*>
        val pastDate = runBlocking { viewModel.updateSubscriptionDelivery(sub, form(today.minusDays(1), 4)) } as Response<*>
        assertFalse(badInterval.isSuccessful)
        assertFalse(pastDate.isSuccessful)
        // The date still has its seeded form with seconds and offset, which shows that neither
        // refused call wrote anything.
        assertEquals("${today.plusDays(3)}T08:00:00+00:00", stored().next_charge_at)
        assertEquals(4, stored().interval)
    }

    @Test
    fun theDialogsPostponementMovesTheDateByItsWeeksAndARefusedOneIsReported() {
        val (viewModel, sub) = seeded()
        val moved = mutableListOf<PostponeSubscriptionDialogViewModel.PostponeWeek>()
        // Collects postponeEvents in GlobalScope on the main dispatcher. The job is cancelled at
        // the end of the test.
        val collecting = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) { viewModel.postponeEvents.collect { moved.add(it) } }
        // Waiting for the collector to be active means the first postponement's event is not
        // emitted before collection starts.
        shop.awaitMain { collecting.isActive }
        // deliveryDate is in seconds here: 604800 is 7 × 86400, so this is one week later.
        val oneWeekLater = sub.deliveryDate!! + 604800
        viewModel.postpone(PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS1, oneWeekLater, sub as BridgeSubscriptionsObject.NewSubscriptionObject)
        shop.awaitMain { moved.isNotEmpty() }
        assertEquals(listOf(PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS1), moved)
        // Three days plus one week gives today plus 10 days at 08:00.
        assertEquals("${today.plusDays(3 + 7)}T08:00Z", stored().next_charge_at)

        // A date before today: the stand-in refuses it, the date stays and the dialog gets the message.
        viewModel.postpone(PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS1, sub.deliveryDate!! - 14 * 86400, sub)
        shop.awaitMain { viewModel.messageEvent.value != null }
        assertTrue((viewModel.messageEvent.value!!.take() as ErrorMessage).message.isNotEmpty())
        // The refused postponement adds no event, so only the first WEEKS1 is still in the list.
        assertEquals(listOf(PostponeSubscriptionDialogViewModel.PostponeWeek.WEEKS1), moved)
        assertEquals("${today.plusDays(3 + 7)}T08:00Z", stored().next_charge_at)
        collecting.cancel()
    }
}
