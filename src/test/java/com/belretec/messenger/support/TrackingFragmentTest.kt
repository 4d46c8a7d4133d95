/*
 * Checks the tracking screen reached from a subscription's details. Before each test the backend
 * signs a user in and seeds one subscription, s7, whose tracking_info holds an order number and
 * three carrier steps. Each test opens that subscription's details and taps the delivery summary,
 * which starts ModularScreenHolderActivity; the test then builds that activity from the intent.
 * One test checks the product title, the order number and the step messages in server order. The
 * other pins the default time zone to read each step's time.
 */
package com.belretec.messenger.support

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.util.TimeZone

/** The details' delivery summary opens the subscription's tracking: its order number and the carrier's steps, as the server holds them. */
@RunWith(RobolectricTestRunner::class)
class TrackingFragmentTest {

    /**
     * JUnit makes a new instance per test, so the backend is seeded in start and shut down in stop
     * around every test.
     */
    private val backend = SignedInBackend()

    @Before
    fun start() = backend.signInToShop(
        subscriptions = """{"subscriptions":[{"id":"s7","next_charge_at":"${LocalDate.now().plusDays(9)}T10:00:00Z","interval":4,
            "main_product_variants":[{"id":"v1","quantity":1,"product_variant":{"id":"p3","title":"Size 3","product_title":"Diapers","product_type":"diapers","size":3}}]}],
            "tracking_info":{"s7":{"order_number":"#1042","updates":[
              {"message":"Order received","timestamp":1765000000,"is_active":true},
              {"message":"Handed to the carrier","timestamp":1765100000,"is_active":true},
              {"message":"Delivered","timestamp":1765200000,"is_active":false}]}}}""",
    )

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theDeliverySummaryOpensTheCarriersSteps() {
        val (home, _, details) = backend.openSubscriptionDetails()
        // The summary is tapped only once the details view model holds the loaded subscription.
        backend.awaitMain { details.getViewModel().subscriptionDetails.value != null }

        details.binding.deliverySummary.binding.deliveryText.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ModularScreenHolderActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, started).setup().get()
        val steps = screen.findViewById<RecyclerView>(R.id.statusList)
        // awaitMain repeats measure and layout until three rows exist. A recycler that is not laid
        // out has no children, and the steps may still be loading.
        backend.awaitMain { steps.measure(0, 0); steps.layout(0, 0, 1000, 5000); steps.childCount == 3 }

        // The title joins product_title and the size as "Diapers N°3".
        assertEquals("Diapers N°3", screen.findViewById<TextView>(R.id.productTitleText).text.toString())
        val number = screen.findViewById<TextView>(R.id.trackingNumberText)
        assertEquals(View.VISIBLE, number.visibility)
        assertEquals("#1042", number.text.toString())
        assertEquals(listOf("Order received", "Handed to the carrier", "Delivered"),
            (0 until 3).map { steps.getChildAt(it).findViewById<TextView>(R.id.statusTitle).text.toString() })
    }

    @Test
    fun eachStepShowsItsTimeOnTheTwentyFourHourClock() {
        val zone = TimeZone.getDefault()
        // TimeZone.setDefault is JVM-wide, so the old zone is saved and restored in finally to
        // keep it from leaking into later tests. A fixed zone makes the expected strings stable
        // for the three epoch-second timestamps, shown as date, " | " and the 24-hour time.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            val (home, _, details) = backend.openSubscriptionDetails()
            backend.awaitMain { details.getViewModel().subscriptionDetails.value != null }
            details.binding.deliverySummary.binding.deliveryText.performClick()
            val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val steps = screen.findViewById<RecyclerView>(R.id.statusList)
            backend.awaitMain { steps.measure(0, 0); steps.layout(0, 0, 1000, 5000); steps.childCount == 3 }

            // The last step was delivered at 14:20 in Berlin.
            assertEquals(listOf("2025-12-06 | 06:46", "2025-12-07 | 10:33", "2025-12-08 | 14:20"),
                (0 until 3).map { steps.getChildAt(it).findViewById<TextView>(R.id.statusTime).text.toString() })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
