/*
 * Exercises home's subscriptions tab against two stub subscriptions: the list rows, the details
 * fragment opened over the list, and changing the delivery date through a notice dialog and a date
 * picker. The signed-in backend's helpers open the tab and the details; each test then waits on
 * the main looper until views show the backend's data. A picked date is sent and then expected on
 * the details, the list row and the details opened again, so the three views must agree after one
 * change.
 */
package com.belretec.messenger.support

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.PixelFormat
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/**
 * Home's subscriptions tab against stubs.Subscriptions: the user's subscriptions (a member: no register card), and details on a
 * tap, drawn over the list; a finger's tap on their delivery date picks a new one.
 */
@RunWith(RobolectricTestRunner::class)
class SubListFragmentTest {

    /**
     * Holds the stub backend and the signed-in user for one test; start and stop bracket it.
     */
    private val backend = SignedInBackend()

    /**
     * s7 carries two packs of one variant and a tracking message, while s8 carries one pack and no
     * tracking; the tests read these numbers back from the rows.
     */
    @Before
    fun start() = backend.signInToShop(
        subscriptions = """{"subscriptions":[{"id":"s7","next_charge_at":"2099-05-01T10:00:00Z","interval":4,"main_product_variants":[
            {"id":"v1","quantity":2,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers","product_type":"diapers"}}]},
            {"id":"s8","next_charge_at":"2099-06-01T10:00:00Z","interval":6,"main_product_variants":[{"id":"v2","quantity":1}]}],
            "tracking":{"s7":{"status":2,"message":"Your parcel is on its way"}}}""",
    )

    @After
    fun stop() = backend.shutdown()

    /**
     * Reads the title of each row the list has laid out; laidOut() gives the count of children to
     * read.
     */
    private fun rows(list: RecyclerView): List<String> {
        return (0 until list.laidOut()).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_subscription_title).text.toString() }
    }

    /**
     * Collects the text of every TextView under the view, depth first; any view that is neither a
     * TextView nor a group adds nothing.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theTabListsTheSubscriptionAndATapOpensItsDetails() {
        val home = openSubscriptionsTab()
        val list = home.findViewById<RecyclerView>(R.id.mainList)
        backend.awaitMain { rows(list).size == 2 }
        // The pack counts come from the variants' quantities, 2 for s7 and 1 for s8.
        assertEquals(listOf("Subscription s7: 2 packs", "Subscription s8: 1 packs"), rows(list))
        assertEquals(android.view.View.GONE, home.findViewById<android.view.View>(R.id.lyt_register).visibility)

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Home's manager holds only the list holder, and the details are the holder's last child,
        // added over the list.
        val holder = home.supportFragmentManager.fragments.single() as SubListHolderFragment
        val details = holder.childFragmentManager.fragments.last()
        assertTrue(details is SubscriptionDetailsFragment)
        val products = details.requireView().findViewById<RecyclerView>(R.id.mainProdList)
        backend.awaitMain { rows(products).isNotEmpty() }
        assertEquals(listOf("Diapers"), rows(products))
        // interval 4 from the stub is shown as "Every 4 weeks".
        assertEquals("Every 4 weeks", details.requireView().findViewById<TextView>(R.id.intervalText).text.toString())
        val summary = details.requireView().findViewById<android.view.ViewGroup>(R.id.delivery_summary)
        // The tracking text reaches the summary after the details load, so the test waits for it.
        backend.awaitMain { texts(summary).contains("Your parcel is on its way") }
        assertTrue(texts(summary).contains("Your parcel is on its way"))
    }

    /** The details' delivery date tapped, the order-in-progress notice continued and [day] picked on the date picker. */
    private fun pickDeliveryDate(details: SubscriptionDetailsFragment, day: LocalDate) {
        // The date is filled only after loading, and the tap is made only once text shows.
        val date = details.requireView().findViewById<TextView>(R.id.nextDeliveryDateText)
        backend.awaitMain { date.text.isNotEmpty() }
        // A touch on the view instead of performClick, as a finger would give.
        touch(date)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months count from 0, so May (monthValue 5) is passed as 4.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theDetailsCoverTheListWithTheirPostponeButtonAndNoProgressOnceLoaded() {
        // openSubscriptionDetails gives home, the holder and the details; only the details are
        // used here.
        val details = backend.openSubscriptionDetails().details
        val date = details.requireView().findViewById<TextView>(R.id.nextDeliveryDateText)
        backend.awaitMain { date.text.isNotEmpty() }
        // Drawn over the list: opaque, and touches stay with the details.
        assertEquals(PixelFormat.OPAQUE, details.requireView().background.opacity)
        assertTrue(details.requireView().isClickable)
        assertEquals("Postpone", details.requireView().findViewById<TextView>(R.id.btn_postpone).text.toString())
        assertEquals(View.GONE, details.requireView().findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun aTapOnTheDeliveryDateOpensThePickerAndAPastDayIsRefusedOnTheScreen() {
        val (_, _, details) = backend.openSubscriptionDetails()
        // Yesterday is a past day, which the details must refuse.
        pickDeliveryDate(details, LocalDate.now().minusDays(1))
        val error = details.requireView().findViewById<View>(R.id.errorScreen)
        val message = details.requireView().findViewById<TextView>(R.id.explanationText)
        // The refusal shows on the details' error screen rather than in a dialog.
        backend.awaitMain { error.visibility == View.VISIBLE }
        assertEquals("The next delivery can't be in the past", message.text.toString())
    }

    @Test
    fun aPickedDeliveryDateShowsOnTheListAndTheReopenedDetails() {
        val (home, holder, details) = backend.openSubscriptionDetails()
        // Forty days ahead keeps the picked day in the future and valid.
        val day = LocalDate.now().plusDays(40)
        pickDeliveryDate(details, day)
        val date = details.requireView().findViewById<TextView>(R.id.nextDeliveryDateText)
        // The picked day keeps the time of day the stub's charge dates carry, shown as "T10:00Z".
        backend.awaitMain { date.text.toString() == "${day}T10:00Z" }

        // The left button goes back to the list under the details.
        details.requireView().findViewById<View>(R.id.leftButton).performClick()
        val list = home.findViewById<RecyclerView>(R.id.mainList)
        // Lays the list out again before each read, so the row shows the data refreshed after the
        // change.
        val rowDate = { list.laidOut(); list.getChildAt(0).findViewById<TextView>(R.id.tv_subscription_date).text.toString() }
        backend.awaitMain { rowDate() == "Next delivery: ${day}T10:00Z" }
        assertEquals("Next delivery: ${day}T10:00Z", rowDate())
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the row again adds new details as the holder's last child, and these must load
        // the changed date.
        val reopened = holder.childFragmentManager.fragments.last() as SubscriptionDetailsFragment
        val reopenedDate = reopened.requireView().findViewById<TextView>(R.id.nextDeliveryDateText)
        backend.awaitMain { reopenedDate.text.toString() == "${day}T10:00Z" }
        assertEquals("${day}T10:00Z", reopenedDate.text.toString())
    }
}
