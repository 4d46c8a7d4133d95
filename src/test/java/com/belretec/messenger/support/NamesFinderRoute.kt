/*
 * Test helpers that drive the app's screens to reach an activity. openFromMenu goes from
 * NamesfinderBaseActivity's title-bar menu through the bottom sheet to GameBaseActivity;
 * openNameSign goes from a namesign link through the start screen to NameSignActivity. Each step
 * clicks a view, idles, or reads the intent Robolectric recorded. The next activity is then built
 * from that intent, so it starts the way the app started it.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.GameBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.NameSignActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Tests' route through the names game's menu: its menu icon opens the sheet; the sheet's row ([holder]) opens the game base. */
object NamesFinderRoute {

    /** A navigation activity for the links (BaseNavigationActivity is abstract). */
    class LinkHost : BaseNavigationActivity()

    fun openFromMenu(holder: Int): GameBaseActivity {
        /**
         * Runs posted main-thread work; called after each step so fragments and started intents
         * exist before they are looked up.
         */
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        val game = Robolectric.buildActivity(NamesfinderBaseActivity::class.java).setup().get()
        idle()
        val menu = game.findViewById<View>(R.id.titleBar).findViewById<View>(R.id.leftButton)
        /**
         * Fails with this message if the button is hidden, instead of letting the click go
         * nowhere.
         */
        check(menu.visibility == View.VISIBLE) { "the title bar hides its menu button" }
        menu.performClick()
        idle()
        /**
         * single fails unless the game hosts exactly one SwipeFragment; the sheet is its child
         * fragment, tagged bottomFragment.
         */
        val swipe = game.supportFragmentManager.fragments.filterIsInstance<SwipeFragment>().single()
        val sheet = swipe.childFragmentManager.findFragmentByTag("bottomFragment") as GameNavigationDialogFragment
        /**
         * holder is the view id of the sheet row to tap.
         */
        sheet.requireView().findViewById<View>(holder).performClick()
        idle()
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(GameBaseActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(GameBaseActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The name sign: its "namesign" link opens the start screen, whose start button opens NameSignActivity. */
    fun openNameSign(): NameSignActivity {
        // Built but not set up: it only routes the link and records the intent it starts.
        val home = Robolectric.buildActivity(LinkHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://namesign", null, false)
        val start = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        start.findViewById<View>(R.id.startButton).performClick()
        return Robolectric.buildActivity(NameSignActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
    }
}
