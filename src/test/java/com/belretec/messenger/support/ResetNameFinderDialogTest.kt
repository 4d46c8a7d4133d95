/*
 * Tests the names game's reset dialog on Robolectric against a names backend seeded with two
 * names, both of which the user has already reacted to. setUp builds the game screen, opens its
 * menu sheet from the title bar, then opens the reset dialog from the sheet's restart row, so both
 * tests start with the dialog shown in the swipe fragment's child manager. openNames loads a new
 * game from the repository and returns its nameIds. These are empty while both names carry a
 * reaction and hold both ids after a reset.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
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

/** The reset dialog from the names game's menu against stubs.AppBackend: reset brings every name back. */
@RunWith(RobolectricTestRunner::class)
class ResetNameFinderDialogTest {

    private lateinit var backend: NamesBackend
    private lateinit var activity: FragmentActivity
    private lateinit var dialog: ResetNameFinderDialog

    @Before
    fun setUp() {
        backend = NamesBackend(syncRx = true)
        backend.addUser("anna@example.org", "Anna")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"}]""")
        val repository = backend.repository("anna@example.org")
        val game = GameViewModel(repository)
        // The reactions go through a view model on the same repository the screen later gets, so
        // both seeded names, "1" and "2", have a reaction before any test starts.
        game.reactToName(1, "1")
        game.reactToName(0, "2")

        backend.useSingleton(repository)
        // The names game's menu (its title bar's menu button) opens the sheet; its restart row opens the dialog, whose view model the graph's factory makes.
        activity = Robolectric.buildActivity(NamesfinderBaseActivity::class.java).setup().get()
        // Lets the activity's posted work run before its title bar is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.titleBar).findViewById<View>(R.id.leftButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test unless exactly one SwipeFragment is attached.
        val swipe = activity.supportFragmentManager.fragments.filterIsInstance<SwipeFragment>().single()
        (swipe.childFragmentManager.findFragmentByTag("bottomFragment") as GameNavigationDialogFragment)
            .requireView().findViewById<View>(R.id.restartHolder).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The restart row shows the dialog in the swipe fragment's child manager under this tag.
        dialog = swipe.childFragmentManager.findFragmentByTag("ResetNameFinderDialog") as ResetNameFinderDialog
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun openNames(): List<String?> {
        // A new view model on every call, so the result reflects what the backend holds now and
        // not the state of the game from setUp.
        val game = GameViewModel(backend.repository("anna@example.org"))
        game.loadGame()
        shadowOf(Looper.getMainLooper()).idle()
        return game.nameIds
    }

    @Test
    fun resetRemovesEveryReactionAndTellsTheScreensBelow() {
        assertEquals(emptyList<String>(), openNames())
        dialog.requireView().findViewById<Button>(R.id.btn_reset).performClick()
        // The reset's result can arrive later than one idle. The loop therefore idles the main
        // looper every 10 ms until the shared event is set or 10 seconds pass. On a timeout, the
        // null value fails the next line.
        val end = System.currentTimeMillis() + 10_000
        while (dialog.sharedViewModel.notifyResetListener.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // After a reset, the shared view model carries true for the screens below, loading is off
        // again, and the activity itself is finishing.
        assertTrue(dialog.sharedViewModel.notifyResetListener.value!!.peekContent())
        assertEquals(false, dialog.viewModel.loadingState.value!!.peekContent())
        assertTrue(activity.isFinishing)
        assertEquals(listOf("1", "2"), openNames())
    }

    @Test
    fun cancelClosesTheDialogAndKeepsTheReactions() {
        dialog.requireView().findViewById<Button>(R.id.btn_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded is false once the dialog has been dismissed and removed from its manager.
        assertFalse(dialog.isAdded)
        assertEquals(emptyList<String>(), openNames())
    }
}
