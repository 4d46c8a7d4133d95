/*
 * Drives the real screens end to end. The shop is seeded with one subscription whose next charge
 * is five days from today. The test opens the details screen, postpones by two weeks through the
 * dialog, then checks the new date on the details, on the list row and on the reopened details.
 * Each UI check waits through backend.awaitMain so main-thread and network work can finish before
 * the text is read. Dates are compared as raw strings: the seeded value keeps its seconds, while
 * the updated value comes back without them.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone

import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.SubscriptionDetailsFragment
import com.belretec.messenger.support.laidOut
import com.belretec.messenger.support.openSubscriptionDetails
import com.belretec.messenger.support.signInToShop
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The details screen's postpone button opens the dialog; two weeks later is the date the stand-in keeps and the screen, the list and the reopened details show. */
@RunWith(RobolectricTestRunner::class)
class PostponeSubscriptionDialogFragmentTest {

    private val backend = SignedInBackend()
    /**
     * The delivery is set relative to today, so it stays in the future whenever the test runs.
     */
    private val delivery = LocalDate.now().plusDays(5)

    @Before
    fun start() = backend.signInToShop(
        subscriptions = """{"intervals":[{"interval":4,"is_default":true}],"subscriptions":[{"id":"s9","next_charge_at":"${delivery}T10:00:00Z","interval":4,
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers"}}]}]}""",
    )

    @After
    fun stop() = backend.shutdown()

    @Test
    fun postponingTwoWeeksMovesTheDeliveryDate() {
        val (home, holder, details) = backend.openSubscriptionDetails()
        val date = details.requireView().findViewById<TextView>(R.id.nextDeliveryDateText)
        // At first, the details show next_charge_at exactly as seeded, seconds included.
        backend.awaitMain { date.text.toString() == "${delivery}T10:00:00Z" }

        details.requireView().findViewById<android.view.View>(R.id.btn_postpone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The postpone dialog is registered under the tag ShipNowDialogFragment.
        val dialog = home.supportFragmentManager.findFragmentByTag("ShipNowDialogFragment") as PostponeSubscriptionDialogFragment
        dialog.requireView().findViewById<RadioButton>(R.id.rb_week_2).isChecked = true
        dialog.requireView().findViewById<android.view.View>(R.id.btn_postpone).performClick()

        // For example, a delivery on day D at 10:00 becomes D plus 14 days at 10:00, now written
        // without seconds.
        val twoWeeksLater = "${delivery.plusDays(14)}T10:00Z"
        backend.awaitMain { date.text.toString() == twoWeeksLater }
        assertEquals(twoWeeksLater, date.text.toString())
        // After a successful postponement, the dialog is no longer in the fragment manager.
        assertNull(home.supportFragmentManager.findFragmentByTag("ShipNowDialogFragment"))

        // Back on the list, the row shows the new date, and reopened from it so do the details.
        details.requireView().findViewById<android.view.View>(R.id.leftButton).performClick()
        val list = home.findViewById<RecyclerView>(R.id.mainList)
        // Each call runs laidOut and then reads row 0 again, so a row that was rebound after the
        // data changed is not held stale.
        val row = { list.laidOut(); list.findViewHolderForAdapterPosition(0)!!.itemView }
        val rowDate = { row().findViewById<TextView>(R.id.tv_subscription_date).text.toString() }
        backend.awaitMain { rowDate() == "Next delivery: $twoWeeksLater" }
        assertEquals("Next delivery: $twoWeeksLater", rowDate())
        row().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reopened details are the last child fragment of the holder that
        // openSubscriptionDetails returned.
        val reopened = holder.childFragmentManager.fragments.last() as SubscriptionDetailsFragment
        val reopenedDate = reopened.requireView().findViewById<TextView>(R.id.nextDeliveryDateText)
        backend.awaitMain { reopenedDate.text.toString() == twoWeeksLater }
        assertEquals(twoWeeksLater, reopenedDate.text.toString())
    }
}
