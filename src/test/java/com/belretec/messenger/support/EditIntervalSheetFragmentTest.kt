/*
 * Tests changing a subscription's interval from its details screen, against a shop backend that
 * offers 4 and 6 weeks, with subscription s4 set to 4. A shared helper opens the sheet from the
 * details' edit row and returns it only once both offers are laid out. The first test taps the
 * second offer, then checks the details text and, through a fresh repository over the same
 * retrofit, the interval the server holds. The second test shuts the backend's server down before
 * the tap. It then expects a snackbar, the sheet still in place and the old interval text.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The details' interval row opens the sheet of the stand-in's intervals; a tapped one becomes the subscription's. */
@RunWith(RobolectricTestRunner::class)
class EditIntervalSheetFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() = backend.signInToShop(
        subscriptions = """{"intervals":[{"interval":4,"is_default":true},{"interval":6,"is_default":false}],
            "subscriptions":[{"id":"s4","next_charge_at":"${LocalDate.now().plusDays(6)}T10:00:00Z","interval":4,
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers"}}]}]}""",
    )

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aTappedIntervalChangesTheSubscription() {
        val (_, holder, details) = backend.openSubscriptionDetails()
        // Exactly one details fragment may be in the holder, so the views found on it are the ones
        // on screen.
        assertEquals(listOf(details), holder.childFragmentManager.fragments.filterIsInstance<SubscriptionDetailsFragment>())
        val interval = details.requireView().findViewById<TextView>(R.id.intervalText)
        val (_, offers) = openIntervalSheet(holder, details, interval)
        val texts = (0 until offers.childCount).map { offers.getChildAt(it).findViewById<TextView>(R.id.main_text).text.toString() }
        assertEquals(listOf("Every 4 weeks", "Every 6 weeks"), texts)

        offers.getChildAt(1).performClick()
        backend.awaitMain { interval.text.toString() == "Every 6 weeks" }
        assertEquals("Every 6 weeks", interval.text.toString())
        // Reads s4 back from the server rather than from app state, so the value 6 proves the
        // change was saved and not only shown.
        assertEquals(6, ShopifySubDetailsRepository(backend.retrofit().create(ShopifyConfiguratorService::class.java))
            .let { kotlinx.coroutines.runBlocking { it.api.getShopifySub("s4").body()!!.interval } })
    }

    @Test
    fun aFailedIntervalChangeShowsItsErrorAndKeepsTheSheet() {
        val (_, holder, details) = backend.openSubscriptionDetails()
        val interval = details.requireView().findViewById<TextView>(R.id.intervalText)
        val (sheet, offers) = openIntervalSheet(holder, details, interval)

        // The network goes away before the tap: the save fails.
        backend.backend.shutdown()
        offers.getChildAt(1).performClick()
        awaitSnackbar(sheet.requireView())
        // The sheet found under its tag is the same instance as before, which shows the failure
        // did not dismiss or recreate it.
        assertEquals(sheet, holder.childFragmentManager.findFragmentByTag("EditIntervalSheetFragment"))
        assertEquals("Every 4 weeks", interval.text.toString())
    }

    /** From the details showing "Every 4 weeks", the interval row opens the sheet; returned once both offers are laid out. */
    private fun openIntervalSheet(holder: SubListHolderFragment, details: SubscriptionDetailsFragment, interval: TextView): Pair<EditIntervalSheetFragment, RecyclerView> {
        backend.awaitMain { interval.text.toString() == "Every 4 weeks" }
        details.requireView().findViewById<android.view.View>(R.id.editInterval).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = holder.childFragmentManager.findFragmentByTag("EditIntervalSheetFragment") as EditIntervalSheetFragment
        val offers = sheet.requireView().findViewById<RecyclerView>(R.id.rv_intervals)
        // Waits for two laid-out rows so that callers can pick offers by child position, such as
        // child 1 for 6 weeks.
        backend.awaitMain { offers.laidOut() == 2 }
        return sheet to offers
    }
}
