/*
 * Tests the pregnancy widget's worker. start signs a user in on the stub backend, installs a test
 * WorkManager, places a widget whose provider enqueues unique work, and waits for that run to
 * finish. runWorker then runs a fresh worker directly through TestListenableWorkerBuilder, expects
 * success, and idles the main looper so the widget's views are updated before text reads them
 * through the shadow AppWidgetManager. The worker also writes the fetched data and a call time
 * into PreferenceStore, which the tests read back.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.widgets.pregnancy

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.PregnancyWidgetProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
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

/** The pregnancy widget's worker against the stand-in: it fetches the user's baby growth and redraws the widget. */
@RunWith(RobolectricTestRunner::class)
class PregnancyWidgetWorkerManagerTest {

    private val backend = SignedInBackend()
    private val context = backend.context
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    /**
     * Set in start from createWidget. text reads the views of this widget.
     */
    private var widgetId = 0

    @Before
    fun start() {
        // Sets up Picasso's content provider so Picasso can initialise under Robolectric.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        // The provider enqueues its worker when the widget is placed; a CoroutineWorker runs off the
        // test executor, so the test waits for that run to end before it seeds the server.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        widgetId = widgets.createWidget(PregnancyWidgetProvider::class.java, R.layout.widget_pregnancy)
        val placed = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("pregnancy_widget_update").get() }
        // Checks up to 500 times and sleeps 20 ms only while a run of the unique work is
        // unfinished, so it waits about 10 seconds at most. After that it moves on even if the run
        // is still going.
        repeat(500) { if (placed().any { !it.state.isFinished }) Thread.sleep(20) }
    }

    @After
    fun stop() = backend.shutdown()

    private fun runWorker() {
        val worker = TestListenableWorkerBuilder<PregnancyWidgetWorkerManager>(context).build()
        // startWork returns a future, and get blocks until the worker finishes.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(id)

    @Test
    fun theWidgetShowsTheUsersWeekAndCachesIt() {
        backend.post(
            "/_stub/baby-growth",
            """{"email":"anna@example.org","item":{"id":"bg1","type":"baby_growth","slides":[{"title":"Week 20",
            "subtitle":"Second trimester","content":{"type":"paragraph","content":[{"type":"text","text":"As big as a banana."}]}}]}}"""
        )
        runWorker()

        assertEquals("Week 20", text(R.id.tv_week).text.toString())
        assertEquals("Second trimester", text(R.id.tv_trimester).text.toString())
        assertEquals("As big as a banana.", text(R.id.tv_description).text.toString())
        assertEquals(View.GONE, text(R.id.tv_no_information).visibility)
        // The raw answer is cached under WIDGET_PREGNANCY_LAST_API_DATA, and a call time greater
        // than zero under WIDGET_PREGNANCY_LAST_API_CALL.
        assertTrue((PreferenceStore.getPref("", "WIDGET_PREGNANCY_LAST_API_DATA") as String).contains("Week 20"))
        assertTrue((PreferenceStore.getPref(0L, "WIDGET_PREGNANCY_LAST_API_CALL") as Long) > 0L)
    }

    @Test
    fun withoutContentTheWidgetSaysSoAndTheCacheIsEmptied() {
        // No baby growth is seeded here, so the worker gets no content.
        runWorker()

        assertEquals(View.VISIBLE, text(R.id.tv_no_information).visibility)
        // The cache is overwritten with an empty JSON object rather than removed, since a removed
        // key would read as the default empty string.
        assertEquals("{}", PreferenceStore.getPref("", "WIDGET_PREGNANCY_LAST_API_DATA"))
    }
}
