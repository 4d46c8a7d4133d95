package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** The details screen's "ship now" opens the ship-now dialog with this subscription: the stand-in ships it once, a second time is refused. */
@RunWith(RobolectricTestRunner::class)
class DetailsShipNowTest {

    private val backend = SignedInBackend()
    private val holderField = ShopifySubDetailsRepository::class.java.getDeclaredField("holder").apply { isAccessible = true }
    private val instanceField = MarkReadMapper::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private var previousRepository: Any? = null
    private var previousContent: Any? = null

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        // The process's shop and content repositories (getInstance): this test's server behind them.
        previousRepository = instanceField.get(holderField.get(null))
        instanceField.set(holderField.get(null), ShopifySubDetailsRepository(backend.retrofit().create(ShopifyConfiguratorService::class.java)))
        previousContent = instanceField.get(NotificationRepository.markReadMapper)
        instanceField.set(NotificationRepository.markReadMapper, NotificationRepository(backend.retrofit().create(ContentService::class.java)))
        backend.post(
            "/_stub/subscriptions",
            """{"intervals":[{"interval":4,"is_default":true}],"subscriptions":[{"id":"s7","next_charge_at":"${LocalDate.now().plusDays(9)}T10:00:00Z",
            "interval":4,"ship_now_state":"shippable",
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers","product_type":"diapers","size":3}}]}]}"""
        )
    }

    @After
    fun stop() {
        instanceField.set(holderField.get(null), previousRepository)
        instanceField.set(NotificationRepository.markReadMapper, previousContent)
        backend.shutdown()
    }

    @Test
    fun shippingNowFromTheDetailsShipsThisSubscriptionOnce() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.subscription_screen
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.findViewById<RecyclerView>(R.id.mainList)
        backend.awaitMain { list.measure(0, 0); list.layout(0, 0, 1000, 5000); list.childCount > 0 }
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val holder = home.supportFragmentManager.fragments.filterIsInstance<SubListHolderFragment>().single()
        val details = holder.childFragmentManager.fragments.last() as SubscriptionDetailsFragment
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
