/*
 * Drives the trial pack screen end to end under Robolectric. A signed-in user with country code
 * "de" is created on the SignedInBackend server, and two packs are posted to the server's list for
 * "de". The screen is then opened from the home subscriptions tab. The test waits for the size
 * list to fill and checks its labels and selection. It then confirms, takes the activity that was
 * started, and reads the cart behind that intent's URL back from the server. start must run before
 * the screen opens, and stop shuts the server down after each test.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belretec.messenger.support.openFromSubscriptionsTab
import com.belretec.messenger.support.signInToShop
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's subscriptions tab -> the trial pack against stubs.ShopConfigurator: the shop's packs, one chosen, its checkout unpaid. */
@RunWith(RobolectricTestRunner::class)
class ShopifyConfiguratorTrialPackActivityTest {

    /**
     * A fresh server for each test instance, so packs and carts from one test never show up in
     * another.
     */
    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.signInToShop(user = arrayOf("firstname" to "Anna", "country_code" to "de"))
        // The path ends in the user's own "de" code, so these are the packs the screen should
        // list. Each pack's type and size become a row label: pants with size 4 reads "Pants N°
        // 4".
        backend.post("/_stub/trial-packs/de", """[
          {"id":"tp2","type":"diapers","variant_id":"tp2-v","shipping_costs":4.95,"main_product_variant":{"id":"m2","size":2}},
          {"id":"tp4","type":"pants","variant_id":"tp4-v","shipping_costs":5.95,"main_product_variant":{"id":"m4","size":4}}]""")
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * Casts every child of the list to TextView, so a row of any other view type makes this throw
     * ClassCastException.
     */
    private fun rows(list: LinearLayout) = (0 until list.childCount).map { list.getChildAt(it) as TextView }

    @Test
    fun theTabsTrialPackButtonListsThePacksAndTheChosenOneChecksOutUnpaid() {
        val shop = openFromSubscriptionsTab(R.id.tpButton, ShopifyConfiguratorTrialPackActivity::class.java)
        val sizes = shop.findViewById<LinearLayout>(R.id.sizesList)
        // Waits until the list has both rows before reading it; reading at once could find it
        // empty.
        backend.awaitMain { sizes.childCount == 2 }
        assertEquals(listOf("Diapers N° 2", "Pants N° 4"), rows(sizes).map { it.text.toString() })
        // The first pack comes chosen; a tap chooses another.
        assertTrue(rows(sizes)[0].isSelected)
        rows(sizes)[1].performClick()
        // Runs the queued main-thread work, so the click's selection change is applied before the
        // states are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), rows(sizes).map { it.isSelected })

        shop.findViewById<View>(R.id.confirmButton).performClick()
        var checkout: Intent? = null
        // The lambda keeps the intent in checkout because nextStartedActivity removes it from the
        // queue once it is read.
        backend.awaitMain { shadowOf(shop).nextStartedActivity?.also { checkout = it } != null }
        // The started intent's data is a URL that the server answers with the cart as JSON.
        val cart = JsonParser.parseString(backend.get(checkout!!.data.toString())).asJsonObject
        assertFalse(cart.get("paid").asBoolean)
        // The second pack was picked, so the cart's first item must carry tp4-v and not the first
        // pack's variant.
        assertEquals("tp4-v", cart.getAsJsonArray("items")[0].asJsonObject.get("variant_id").asString)
        // The total equals the chosen pack's shipping cost of 5.95, compared within 0.001 for
        // floating-point rounding.
        assertEquals(5.95, cart.get("total").asDouble, 0.001)
    }
}
