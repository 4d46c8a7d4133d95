/*
 * Runs the real configurator screen, opened from the home screen's subscriptions tab, against a
 * signed-in stub shop. The test clicks through size, pack picker, interval and checkout. After
 * each click it idles the main looper, or waits with the backend's awaitMain, because the clicks
 * and HTTP replies post work there. The checkout is checked by fetching the URL of the started
 * view intent from the stub and reading the cart it returns.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belretec.messenger.support.ConfiguratorShopifyFragment
import com.belretec.messenger.support.openFromSubscriptionsTab
import com.belretec.messenger.support.signInToShop
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's subscriptions tab -> the shop configurator against stubs.ShopConfigurator: a size chosen, the checkout unpaid. */
@RunWith(RobolectricTestRunner::class)
class ShopifyConfiguratorActivityTest {

    /**
     * The shop stub seeded in start is queried through this backend, and the backend is shut down
     * in stop.
     */
    private val backend = SignedInBackend()

    /**
     * One diaper size and one pants size, with interval 4 as the default, so that a tapped
     * interval 6 can be told apart from the default.
     */
    @Before
    fun start() = backend.signInToShop(
        user = arrayOf("firstname" to "Anna", "country_code" to "de"),
        shop = """{
          "main_products":{
            "diapers":[{"size":3,"quantity_per_unit":30,"variants":[
              {"id":"d3-star","size":3,"price":10.0,"regular_price":12.0,"available":true,"design_type":"standard"}]}],
            "pants":[{"size":4,"quantity_per_unit":20,"variants":[
              {"id":"p4-dots","size":4,"price":11.0,"regular_price":13.5,"available":true}]}]},
          "additional_products":[],
          "intervals":[{"interval":4,"is_default":true},{"interval":6,"is_default":false}]
        }""",
    )

    @After
    fun stop() = backend.shutdown()

    /**
     * Reads every row's text; each child of the list must be a TextView, or the cast fails.
     */
    private fun rows(list: LinearLayout) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun theTabsShopButtonOpensTheShopsSizesAndAChosenSizeChecksOutUnpaid() {
        val shop = openFromSubscriptionsTab(R.id.subButton, ShopifyConfiguratorActivity::class.java)
        val sizes = shop.findViewById<LinearLayout>(R.id.sizesList)
        // The sizes arrive over HTTP, so the test waits on the main thread until both rows exist.
        backend.awaitMain { sizes.childCount == 2 }
        assertEquals(listOf("Diapers N° 3", "Pants N° 4"), rows(sizes))

        // The picker opens at one pack; the only size chosen takes all six.
        sizes.getChildAt(0).performClick()
        // Idling lets the fragment transaction started by the click finish before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The picker fragment is found by its class name, used as its tag.
        val picker = shop.supportFragmentManager.findFragmentByTag(ConfiguratorShopifyFragment::class.java.name)!!
        assertEquals("1", picker.requireView().findViewById<TextView>(R.id.qtyNumber).text.toString())
        picker.requireView().findViewById<View>(R.id.confirmBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming at one pack still gives the only chosen size all six packs.
        assertEquals(listOf("Diapers N° 3: 6 packs", "Pants N° 4"), rows(sizes))
        // 6 × 10.0 = 60.00 shown against 6 × 12.0 = 72.00.
        assertEquals("60.00 (instead of 72.00)", shop.findViewById<TextView>(R.id.priceText).text.toString())

        // A tapped interval shows picked and goes into the order, not the shop's default.
        val intervals = shop.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_intervals)
        // A RecyclerView creates no child views until it is measured and laid out, and nothing
        // does that here on its own.
        intervals.measure(0, 0); intervals.layout(0, 0, 1000, 2000)
        intervals.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list is laid out again so the rebound cards show the new selection.
        intervals.measure(0, 0); intervals.layout(0, 0, 1000, 2000)
        assertEquals(listOf(false, true), (0 until intervals.childCount).map { intervals.getChildAt(it).isSelected })
        // The picked card looks picked, and no progress covers the cards.
        val looks = (0 until intervals.childCount).map {
            (intervals.getChildAt(it).findViewById<View>(R.id.rv_text).background.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor
        }
        assertNotEquals(looks[0], looks[1])
        // The intervals view's progress indicator must be hidden once the cards are shown.
        assertEquals(View.GONE, shop.findViewById<ConfigIntervalItemsView>(R.id.intervalItemsView).binding.progress.visibility)

        shop.findViewById<View>(R.id.confirmButton).performClick()
        var checkout: Intent? = null
        // Polls until an activity start is recorded. nextStartedActivity removes the intent it
        // returns, so the intent is kept in checkout.
        backend.awaitMain { shadowOf(shop).nextStartedActivity?.also { checkout = it } != null }
        // The checkout opens a view intent whose data is the cart URL.
        assertEquals(Intent.ACTION_VIEW, checkout!!.action)
        val cart = JsonParser.parseString(backend.get(checkout!!.data.toString())).asJsonObject
        assertFalse(cart.get("paid").asBoolean)
        // One size at six packs of 10.0 gives 60.0, and the interval is the tapped 6, not the
        // default 4.
        assertEquals(60.0, cart.get("total").asDouble, 0.001)
        assertEquals(6, cart.get("interval").asInt)
    }
}
