/*
 * Tests the names finder's bottom menu sheet inside a BaseNavigationActivity. The sheet(...)
 * helper first loads the badge counts through a GameViewModel against NamesBackend, then passes
 * them in the sheet's arguments the way the game's badge tap does. Each test then checks the badge
 * visibility and what a tapped row opens. Each test seeds the same two users and two names, and
 * the backend is shut down afterwards.
 */
package com.belretec.messenger.support

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.GameBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset.ResetNameFinderViewModel
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The names finder's menu sheet in a BaseNavigationActivity, with the badge counts the game loads from
 * stubs.AppBackend (handed over as the game's badge tap does): its rows open the filter and game-base hosts.
 */
@RunWith(RobolectricTestRunner::class)
class GameNavigationDialogFragmentTest {

    /**
     * A concrete subclass of BaseNavigationActivity is declared here so that Robolectric can build
     * it.
     */
    class NavigationHost : BaseNavigationActivity()

    private lateinit var backend: NamesBackend

    @Before
    fun setUp() {
        // The backend is built with syncRx = true, and the test never waits on a background
        // thread. The only waiting is main-looper idling.
        backend = NamesBackend(syncRx = true)
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"}]""")
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Loads the badges, idles until the response has arrived, and opens the sheet with those
     * counts. A null matches count becomes 0. For partner, the partner count is used if it is not
     * null, else the invites count, else 0. For example, partner null and invites 2 passes 2.
     */
    private fun sheet(badges: GameViewModel): Pair<NavigationHost, GameNavigationDialogFragment> {
        badges.loadBadges()
        idle()
        val badge = badges.badgeResponse!!
        // The activity is driven through create, start and resume, so its fragment manager can
        // show the dialog.
        val activity = Robolectric.buildActivity(NavigationHost::class.java).create().start().resume().get()
        val sheet = GameNavigationDialogFragment()
        sheet.arguments = Bundle().apply {
            putInt("matches", badge.matches ?: 0)
            putInt("partner", badge.partner ?: badge.invites ?: 0)
        }
        sheet.show(activity.supportFragmentManager, "bottomFragment")
        idle()
        return activity to sheet
    }

    @Test
    fun aMatchWithThePartnerShowsBothBadgesAndTheRowsOpenTheirHosts() {
        val anna = GameViewModel(backend.repository("anna@example.org"))
        val ben = GameViewModel(backend.repository("ben@example.org"))
        // Ben connects to Anna with her connection key, and blockingGet waits until the server has
        // paired them before any reactions are sent.
        ben.contentRepository.api.connectDirectly(MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("partner_key", backend.connectionKey("anna@example.org")).build()).blockingGet()
        // Both partners react to name 1 with the same value, which is expected to produce a match
        // and so both badges.
        anna.reactToName(1, "1")
        ben.reactToName(1, "1")
        idle()

        val (activity, sheet) = sheet(anna)
        val view = sheet.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.matchBadgeIndicator).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.partnerBadgeIndicator).visibility)

        // The favourite row starts GameBaseActivity for a result with position 0 and request code
        // 3009. It then closes the sheet once the looper runs.
        view.findViewById<View>(R.id.favouriteHolder).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GameBaseActivity::class.java.name, started.intent.component!!.className)
        assertEquals(0, started.intent.getIntExtra("position", -1))
        assertEquals(3009, started.requestCode)
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun withoutMatchesNoBadgeShowsAndFilterOpensTheNamesFinderHost() {
        val (activity, sheet) = sheet(GameViewModel(backend.repository("anna@example.org")))
        val view = sheet.requireView()
        // With no reactions there is no match, so both badges are hidden with GONE rather than
        // INVISIBLE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.matchBadgeIndicator).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.partnerBadgeIndicator).visibility)

        // The filter row starts NamesfinderBaseActivity with type "filter", as a plain start with
        // no result requested.
        view.findViewById<View>(R.id.filterHolder).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NamesfinderBaseActivity::class.java.name, started.component!!.className)
        assertEquals("filter", started.getStringExtra("type"))
    }

    @Test
    fun theRestartRowOpensTheResetDialog() {
        val repository = backend.repository("anna@example.org")
        val (activity, sheet) = sheet(GameViewModel(repository))
        // The graph that builds view models is not in the build yet: the reset dialog's view model is
        // put in its store, as the graph's factory would make it.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // The view model is built on the same repository as the sheet's game.
                if (f is ResetNameFinderDialog) ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = ResetNameFinderViewModel(repository) as T
                })[ResetNameFinderViewModel::class.java]
            }
        }, true)
        // Tapping restart has to close the sheet and add ResetNameFinderDialog under that exact
        // tag.
        sheet.requireView().findViewById<View>(R.id.restartHolder).performClick()
        idle()
        assertFalse(sheet.isAdded)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ResetNameFinderDialog") is ResetNameFinderDialog)
    }
}
