/*
 * Opens the innovation club from its deep link and checks the club's list screen. The router is
 * called on a home activity that has only been constructed. The activity it starts is captured and
 * built as the modular screen holder. The test then waits for the three rows, reads their titles
 * in layout order and taps the toolbar's back arrow.
 */
package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An innovation club link opens the club's list in its host: ideas, feedback and bug report, in that order. */
@RunWith(RobolectricTestRunner::class)
class InnovationClubListFragmentTest {

    /**
     * A host class declared in the test so that Robolectric can build a BaseNavigationActivity to
     * hand to the router.
     */
    class NavigationHost : BaseNavigationActivity()

    /**
     * Made again for each test instance, and shut down after each test by stop().
     */
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun anInnovationClubLinkListsTheClubsSections() {
        /**
         * get() without setup() only constructs the activity, so home never runs onCreate and
         * serves just as the router's starting context.
         */
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://innovationclub", null, false)
        /**
         * nextStartedActivity consumes the intent the router started, so building from it opens
         * exactly the screen the link leads to.
         */
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.innovation_items_list)
        /**
         * This wait's result is not asserted, so a list that never reaches three rows fails at the
         * title check below instead.
         */
        backend.awaitMain { list.childCount == 3 }
        /**
         * Children are taken in layout order, so the expected list fixes both the titles and their
         * order.
         */
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
        assertEquals(listOf("Share an idea", "Give feedback", "Report a bug"), titles)

        // The toolbar's back arrow leaves the club: the list is its graph's only screen.
        screen.findViewById<android.view.View>(R.id.toolbar).findViewById<android.view.View>(R.id.leftButton).performClick()
        /**
         * With a single screen in the graph, going back has nowhere to pop to, and the activity
         * itself finishes.
         */
        assertTrue(screen.isFinishing)
    }
}
