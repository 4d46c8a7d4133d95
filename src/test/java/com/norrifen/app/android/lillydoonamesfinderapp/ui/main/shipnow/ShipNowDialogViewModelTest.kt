/*
 * Checks ShipNowDialogViewModel against a signed-in backend. start() adds a user, signs in, and
 * builds the view model on two repositories created from the same retrofit. shipAndAwait clears
 * shipNowComplete, calls shipNow and waits for a fresh result, and shipments() reads back what the
 * backend recorded. A chosen subscription is sent once with its id and the user. A second request
 * for the same subscription completes as not shippable and adds nothing. A null choice sends
 * nothing at all.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.google.gson.JsonArray
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ship-now dialog's view model sends the chosen subscription to the shop (stubs.AppBackend). */
@RunWith(RobolectricTestRunner::class)
class ShipNowDialogViewModelTest {

    private val backend = SignedInBackend()
    private lateinit var viewModel: ShipNowDialogViewModel

    @Before
    fun start() {
        backend.addUser("country_code" to "DE")
        backend.signIn()
        val retrofit = backend.retrofit()
        // As ServiceFactory builds it: the content repository and the shop's repository.
        viewModel = ShipNowDialogViewModel(
            NotificationRepository(retrofit.create(ContentService::class.java)),
            ShopifySubDetailsRepository(retrofit.create(ShopifyConfiguratorService::class.java))
        )
    }

    @After
    fun stop() = backend.shutdown()

    private fun shipments(): JsonArray = backend.getJson("/_stub/ship-now").asJsonArray

    /**
     * Builds a subscription with SHIPPABLE status and fixed values in every other field, so only
     * the id differs between calls.
     */
    private fun subscription(id: String) = BridgeSubscriptionsObject.NewSubscriptionObject(
        ShopifySubscriptionObject(id, null, null, null, null, ShipNowStatus.SHIPPABLE, 4, null, true, emptyList(), null, null)
    )

    private fun shipAndAwait(subscription: BridgeSubscriptionsObject): ShipNowComplete {
        // Cleared first so that awaitMain waits for this call's result, not one left over from an
        // earlier call in the same test.
        viewModel.shipNowComplete.value = null
        viewModel.shipNow(subscription)
        backend.awaitMain { viewModel.shipNowComplete.value != null }
        return viewModel.shipNowComplete.value!!
    }

    @Test
    fun theChosenSubscriptionIsShippedAndTheDialogToldSo() {
        val chosen = subscription("8812")
        // Two subscriptions are loaded so the test shows that only the one passed to shipNow is
        // sent.
        viewModel.loadShipNowScreenData(listOf(subscription("8811"), chosen))

        assertTrue(shipAndAwait(chosen).isShippable)
        val sent = shipments()
        assertEquals(1, sent.size())
        assertEquals("8812", sent[0].asJsonObject["subscription"].asString)
        assertEquals("anna@example.org", sent[0].asJsonObject["user"].asString)
        // The progress state is back to false once the call has completed.
        assertEquals(false, viewModel.inProgressState.value)
    }

    @Test
    fun aRefusedRequestCompletesAsNotShipped() {
        shipAndAwait(subscription("8812"))
        // The shop ships a subscription early once; the second request is refused.
        assertFalse(shipAndAwait(subscription("8812")).isShippable)
        assertEquals(1, shipments().size())
    }

    @Test
    fun withoutAChoiceNothingIsSent() {
        viewModel.shipNow(null)
        // No result is expected, so nothing is awaited. Idling runs any posted work before the
        // test checks that none was set.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.shipNowComplete.value)
        assertEquals(0, shipments().size())
    }
}
