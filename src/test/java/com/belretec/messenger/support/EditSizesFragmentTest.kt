/*
 * Tests the size editor reached from a subscription's details. The shop offers diapers in sizes 3
 * and 4 and pants in size 4, and subscription s7 holds six packs of diaper size 3. The sizes
 * screen is built as its own activity from the intent the details launched, and its rows are read
 * from two lists. A size picker moves packs, and saving writes the result to the server. That
 * result is then handed back to home so the details reload. The server's copy is compared as a set
 * of variant and quantity pairs, so the order the server returns them in does not matter.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * A changed size changes the subscription: the details' main-product row opens the sizes on the
 * subscription's packs, a size's picker takes two packs of N°4 (N°3 keeps four of the six), and saving
 * sends them; the stand-in holds the new sizes and the details load them again.
 */
@RunWith(RobolectricTestRunner::class)
class EditSizesFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() = backend.signInToShop(
        shop = """{"main_products":{
            "diapers":[{"size":3,"quantity_per_unit":30,"variants":[{"id":"d3-star","size":3,"price":10.0,"regular_price":12.0,"available":true}]},
              {"size":4,"quantity_per_unit":25,"variants":[{"id":"d4-star","size":4,"price":10.5,"regular_price":12.5,"available":true}]}],
            "pants":[{"size":4,"quantity_per_unit":20,"variants":[{"id":"p4-dots","size":4,"price":11.0,"regular_price":13.5,"available":true}]}]}}""",
        subscriptions = """{"subscriptions":[{"id":"s7","next_charge_at":"${LocalDate.now().plusDays(9)}T10:00:00Z","interval":4,
            "main_product_variants":[{"id":"m1","quantity":6,"product_variant":{"id":"d3-star","title":"Size 3","product_title":"Diapers","product_type":"diapers","size":3}}]}]}""",
    )

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aChangedSizeIsSavedToTheSubscription() {
        val (home, details, request) = openSizes()
        // Robolectric records the launch without running it, so the activity is built from the
        // recorded intent.
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, request.intent).setup().get()
        val root = screen.findViewById<android.view.View>(R.id.modular_fragmentContainer)
        val diapers = screen.findViewById<RecyclerView>(R.id.rv_diaper_sizes)
        val pants = screen.findViewById<RecyclerView>(R.id.rv_pant_sizes)
        fun rows(): List<String> {
            // Measures and lays out the whole container at a fixed 1000 by 5000 pixels so both
            // lists create their rows before they are read.
            root.measure(0, 0); root.layout(0, 0, 1000, 5000)
            // Each row is read as a TextView in list order, diapers first and then pants, so the
            // expected lists fix that order.
            return listOf(diapers, pants).flatMap { list -> (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }
        }
        assertTrue(backend.awaitMain { rows() == listOf("Diapers N° 3: 6 packs", "Diapers N° 4", "Pants N° 4") })

        // Two packs of N°4: its picker opens at one, one step up, confirmed.
        diapers.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = screen.supportFragmentManager.fragments.filterIsInstance<EditSizesFragment>().single()
        val picker = edit.childFragmentManager.findFragmentByTag("EditSizeDataShopifyFragment") as EditSizeDataShopifyFragment
        // One plus tap from the picker's starting count of one gives two packs of N°4. The test
        // then expects N°3 to drop from six to four, so the total stays at six.
        picker.requireView().findViewById<android.view.View>(R.id.plusBtn).performClick()
        picker.requireView().findViewById<android.view.View>(R.id.confirmBtn).performClick()
        assertTrue(backend.awaitMain { rows() == listOf("Diapers N° 3: 4 packs", "Diapers N° 4: 2 packs", "Pants N° 4") })

        // Saving finishes the screen with RESULT_OK once the server has stored the new packs, so
        // the test waits on isFinishing before reading the server.
        screen.findViewById<android.view.View>(R.id.saveButton).performClick()
        assertTrue(backend.awaitMain { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val held = backend.getJson("/web/api/shopify/subscription/s7").asJsonObject["main_product_variants"].asJsonArray
        assertEquals(setOf("d3-star" to 4, "d4-star" to 2),
            held.map { it.asJsonObject["product_variant"].asJsonObject["id"].asString to it.asJsonObject["quantity"].asInt }.toSet())

        // Hands the save result to the home activity that launched the sizes screen, which makes
        // the details load the subscription again.
        shadowOf(home).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Quantities are sorted, so the check passes whenever 2 and 4 are present, whatever order
        // the adapter lists them in.
        assertTrue(backend.awaitMain { details.mainProductAdapter.items.map { it.second }.sorted() == listOf(2, 4) })
    }

    /** Home, subscriptions tab, the subscription's details, its main product: the details and the sizes screen's request. */
    private fun openSizes(): Triple<HomeActivity, SubscriptionDetailsFragment, org.robolectric.shadows.ShadowActivity.IntentForResult> {
        val route = backend.openSubscriptionDetails()
        val products = route.details.requireView().findViewById<RecyclerView>(R.id.mainProdList)
        // Waits for one laid-out row so that getChildAt(0) below has a row to tap.
        backend.awaitMain { products.laidOut() == 1 }
        // The first tap tells that an order may be in progress; continuing opens the sizes.
        return Triple(route.home, route.details, route.continueToScreen(products.getChildAt(0)))
    }
}
