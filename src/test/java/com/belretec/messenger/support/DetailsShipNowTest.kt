package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** The details screen's "ship now" opens the ship-now dialog with this subscription: the stand-in ships it once, a second time is refused. */
@RunWith(RobolectricTestRunner::class)
class DetailsShipNowTest {

    private val backend = SignedInBackend()

    @Before
    fun start() = backend.signInToShop(
        subscriptions = """{"intervals":[{"interval":4,"is_default":true}],"subscriptions":[{"id":"s7","next_charge_at":"${LocalDate.now().plusDays(9)}T10:00:00Z",
            "interval":4,"ship_now_state":"shippable",
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers","product_type":"diapers","size":3}}]}]}""",
    )

    @After
    fun stop() = backend.shutdown()

    @Test
    fun shippingNowFromTheDetailsShipsThisSubscriptionOnce() {
        val (home, _, details) = backend.openSubscriptionDetails()
        val shipNow = details.requireView().findViewById<View>(R.id.tv_ship_now)
        backend.awaitMain { details.getViewModel().subscriptionDetails.value != null }

        val feedback = ViewModelProvider(home)[FeedbackViewModel::class.java]
        fun shipFromTheDetails(): Any? {
            // The text takes one tap in 600 ms (Extensions.setOnSingleClickListener).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shipNow.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = home.supportFragmentManager.findFragmentByTag("ShipNowDialogFragment") as ShipNowDialogFragment
            // One subscription: no list to pick from, the dialog ships the one it was given.
            assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.rv_subscriptions).visibility)
            dialog.requireView().findViewById<View>(R.id.btn_ship_now).performClick()
            backend.awaitMain { home.supportFragmentManager.findFragmentByTag("ShipNowDialogFragment") == null }
            shadowOf(Looper.getMainLooper()).idle()
            return feedback.snackBarMessages.value?.take()
        }

        assertEquals(home.getString(R.string.shipping__confirmation_dialog__feedback__shipped), shipFromTheDetails())
        assertEquals(listOf("s7"), backend.getJson("/_stub/ship-now").asJsonArray.map { it.asJsonObject["subscription"].asString })
        // The shop ships a subscription early once: a second request is refused and the user told so.
        assertEquals(home.getString(R.string.shipping__confirmation_dialog__feedback__not_shipped), shipFromTheDetails())
        assertEquals(1, backend.getJson("/_stub/ship-now").asJsonArray.size())
    }
}
