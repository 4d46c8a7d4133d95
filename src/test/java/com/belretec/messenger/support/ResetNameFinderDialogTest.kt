package com.belretec.messenger.support

import android.content.Context
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset.ResetNameFinderViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reset dialog in a plain FragmentActivity against stubs.AppBackend: reset brings every name back. */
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
        game.reactToName(1, "1")
        game.reactToName(0, "2")

        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The graph that builds view models is not in the build yet: the dialog's view model is put
        // in its store, as the graph's factory would make it, before the dialog asks for it.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>) = ResetNameFinderViewModel(repository) as T
                })[ResetNameFinderViewModel::class.java]
            }
        }, false)
        dialog = ResetNameFinderDialog()
        dialog.show(activity.supportFragmentManager, "reset")
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun openNames(): List<String?> {
        val game = GameViewModel(backend.repository("anna@example.org"))
        game.loadGame()
        shadowOf(Looper.getMainLooper()).idle()
        return game.nameIds
    }

    @Test
    fun resetRemovesEveryReactionAndTellsTheScreensBelow() {
        assertEquals(emptyList<String>(), openNames())
        dialog.requireView().findViewById<Button>(R.id.btn_reset).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (dialog.sharedViewModel.notifyResetListener.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(dialog.sharedViewModel.notifyResetListener.value!!.peekContent())
        assertEquals(false, dialog.viewModel.loadingState.value!!.peekContent())
        assertTrue(activity.isFinishing)
        assertEquals(listOf("1", "2"), openNames())
    }

    @Test
    fun cancelClosesTheDialogAndKeepsTheReactions() {
        dialog.requireView().findViewById<Button>(R.id.btn_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("reset"))
        assertEquals(emptyList<String>(), openNames())
    }
}
