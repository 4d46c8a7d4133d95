/*
 * Signs a user in to the shop stub with one subscription and follows the path a subscription link
 * takes. A navigation activity's startModularScreen records an intent, ModularScreenHolderActivity
 * built from that intent hosts SubscriptionDetailsFragment, and the fragment's product list is
 * polled on the main looper until the products arrive.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.SubscriptionDetailsFragment
import com.belretec.messenger.support.SubscriptionDetailsScreen
import com.belretec.messenger.support.laidOut
import com.belretec.messenger.support.signInToShop
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A subscription opened by its id (the content wall's subscription links: SubscriptionDetailsScreen) shows its
 * details in ModularScreenHolderActivity, loaded from stubs.Subscriptions.
 */
@RunWith(RobolectricTestRunner::class)
class ModularSubscriptionDetailsTest {

    /**
     * Declared here so Robolectric has a concrete activity class to build, with
     * BaseNavigationActivity's behaviour unchanged.
     */
    class NavigationHost : BaseNavigationActivity()

    /**
     * JUnit makes a new test instance per test, so each test gets its own stub server and
     * signed-in state.
     */
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aSubscriptionsIdOpensItsDetails() {
        backend.signInToShop(
            subscriptions = """{"subscriptions":[{"id":"s7","next_charge_at":"2099-05-01T10:00:00Z","interval":4,"main_product_variants":[
            {"id":"v1","quantity":2,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers","product_type":"diapers"}}]}]}""",
        )

        /**
         * The activity is only created, not set up, because startModularScreen only has to record
         * the intent it starts.
         */
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        home.startModularScreen(SubscriptionDetailsScreen("s7"), null)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val details = screen.supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer) as SubscriptionDetailsFragment
        val products = details.requireView().findViewById<RecyclerView>(R.id.mainProdList)
        /**
         * Only laid-out rows are read. The list is empty until the subscription answer has been
         * bound.
         */
        fun rows(): List<String> {
            return (0 until products.laidOut()).map { products.getChildAt(it).findViewById<TextView>(R.id.tv_subscription_title).text.toString() }
        }
        /**
         * The load is asynchronous. awaitMain runs the main looper for up to 10 s, and assertTrue
         * fails the test if no row ever appears.
         */
        assertTrue(backend.awaitMain { rows().isNotEmpty() })
        assertEquals(listOf("Diapers"), rows())
        /**
         * The stub's interval of 4 must show as this text.
         */
        assertEquals("Every 4 weeks", details.requireView().findViewById<TextView>(R.id.intervalText).text.toString())
    }
}
