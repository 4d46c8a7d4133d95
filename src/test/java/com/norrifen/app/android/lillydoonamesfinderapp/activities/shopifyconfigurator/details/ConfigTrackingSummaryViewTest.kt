/*
 * Checks the tracking row view on its own. The status number lights that many step icons at full
 * alpha and dims the rest, the summary text and clicks pass through, and a null summary hides the
 * whole row.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details

import android.content.Context
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.TrackingSummary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The subscription details' tracking row: the steps up to the status light up, the rest stay dimmed. */
@RunWith(RobolectricTestRunner::class)
class ConfigTrackingSummaryViewTest {

    /**
     * The AppCompat theme wrapper lets the view inflate its layout outside an activity.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_AppCompat)

    @Test
    fun statusTwoLightsTheFirstTwoSteps() {
        val view = ConfigTrackingSummaryView(context, null)
        var clicks = 0
        view.onSummaryClicked = { clicks++ }

        view.setTrackingSummary(TrackingSummary(2, "On its way"))
        view.binding.deliveryText.performClick()

        assertEquals("On its way", view.binding.deliveryText.text.toString())
        // Status 2 gives alpha 1 to the first two icons and 0.4 to the third.
        assertEquals(listOf(1f, 1f, 0.4f), listOf(view.binding.ivStatus1, view.binding.ivStatus2, view.binding.ivStatus3).map { it.alpha })
        assertEquals(View.GONE, view.binding.progressTracking.visibility)
        // One click on the delivery text reaches onSummaryClicked exactly once.
        assertEquals(1, clicks)
    }

    @Test
    fun noSummaryHidesTheRow() {
        val view = ConfigTrackingSummaryView(context, null)

        view.setTrackingSummary(null)

        assertEquals(View.GONE, view.binding.rootView.visibility)
    }
}
