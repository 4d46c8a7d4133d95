/*
 * Runs the subscription widget's worker against a signed-in backend and checks the views on a
 * placed widget, plus the API response it keeps in preferences. Setup signs a user in, starts a
 * test WorkManager, places one widget of the provider, then waits for the unique work that placing
 * it enqueued, so that run cannot overwrite the data a test seeds. Each test then posts
 * subscriptions or none, runs a fresh worker to completion, and idles the main looper before
 * reading the widget's views.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.widgets.subscription

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.SubscriptionWidgetProvider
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
import java.time.OffsetDateTime
import java.time.ZoneOffset

/** The subscription widget's worker against the stand-in: the next subscription's delivery and sizes on the widget. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionWidgetWorkerManagerTest {

    private val backend = SignedInBackend()
    private val context = backend.context
    /**
     * Shadow of the widget manager; it creates the widget and holds the views last applied to it.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private var widgetId = 0

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        // The provider enqueues its worker when the widget is placed; a CoroutineWorker runs off the
        // test executor, so the test waits for that run to end before it seeds the server.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        widgetId = widgets.createWidget(SubscriptionWidgetProvider::class.java, R.layout.widget_subscription)
        val placed = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("subscription_widget_update").get() }
        // Waits at most 500 × 20 ms, about ten seconds, and goes on without failing if the work is
        // still unfinished then.
        repeat(500) { if (placed().any { !it.state.isFinished }) Thread.sleep(20) }
    }

    @After
    fun stop() = backend.shutdown()

    private fun runWorker() {
        val worker = TestListenableWorkerBuilder<SubscriptionWidgetWorkerManager>(context).build()
        // get() blocks until the worker ends; any result other than success, a retry for example,
        // fails the test.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        // Updates the worker posted to the main thread are applied here, before any view is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the views currently applied to the placed widget, so it is only meaningful after
     * runWorker.
     */
    private fun text(id: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(id)

    @Test
    fun theWidgetShowsTheNextDeliveryAndSizes() {
        val next = OffsetDateTime.of(2099, 5, 1, 10, 0, 0, 0, ZoneOffset.UTC)
        // Two subscriptions: s1, far in the future with one size-3 diapers variant, and s0, in the
        // past with no variants; the assertions expect s1 on the widget.
        backend.post(
            "/_stub/subscriptions",
            """{"subscriptions":[{"id":"s1","next_charge_at":"$next","main_product_variants":[
            {"id":"v1","quantity":1,"product_variant":{"size":"3","product_type":"diapers"}}]},
            {"id":"s0","next_charge_at":"2001-01-01T10:00:00Z"}]}"""
        )
        runWorker()

        assertEquals(View.GONE, text(R.id.tv_no_information).visibility)
        assertEquals("Diapers N°3", text(R.id.tv_diaper_sizes).text.toString())
        assertTrue(text(R.id.tv_next_delivery).text.toString().contains("2099"))
        // The raw response is kept under this key, so s1's quoted id appears in it.
        assertTrue((PreferenceStore.getPref("", "WIDGET_SUBSCRIPTION_LAST_API_DATA") as String).contains("\"s1\""))
    }

    @Test
    fun withoutASubscriptionTheWidgetSaysSo() {
        runWorker()

        assertEquals(View.VISIBLE, text(R.id.tv_no_information).visibility)
        // With nothing posted, the stored response is an empty JSON object.
        assertEquals("{}", PreferenceStore.getPref("", "WIDGET_SUBSCRIPTION_LAST_API_DATA"))
    }
}
