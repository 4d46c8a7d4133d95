/*
 * Opens name details the way BaseNavigationActivity.openNameDetail does: a plain NavigationHost
 * subclass calls it, and the intent it starts is used to build FragmentHolderActivity.
 * NamesBackend serves one name that has no meaning and an empty info2. The tests check that only
 * the non-empty texts show and that an unknown id shows the error screen. stop clears the user
 * preferences and shuts the backend down after each test.
 */
package com.belretec.messenger.ofs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.clearUserPrefs
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A tapped match's or favourite's name (BaseNavigationActivity.openNameDetail: FragmentHolderActivity's type 2)
 * shows its details as names/details gives them, without the empty ones; an unknown name shows the error screen.
 */
@RunWith(RobolectricTestRunner::class)
class MatchDetailsFragmentTest {

    /**
     * Gives Robolectric a concrete activity class to build so that openNameDetail can be called on
     * it.
     */
    class NavigationHost : BaseNavigationActivity()

    private val backend = NamesBackend(syncRx = true)

    @After
    fun stop() {
        clearUserPrefs()
        backend.shutdown()
    }

    /** Anna, signed in, opens the details of the name [id]; Ada (1) has no meaning and an empty second info text. */
    private fun openDetails(id: Int): Activity {
        backend.addUser("anna@example.org", "Anna")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f","origin":"Hebrew","info1":"Old and short.","info2":"","info3":"Popular again."}]""")
        backend.useSingleton(backend.appRepository("anna@example.org"))
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        // The intent this starts is read from the shadow below rather than launched.
        home.openNameDetail(id)
        // The activity is built from the captured intent, and the main looper is then idled so the
        // details load before the views are read.
        return Robolectric.buildActivity(FragmentHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun theDetailsShowTheNamesTextsThatAreNotEmpty() {
        val screen = openDetails(1)
        val shown = listOf(R.id.name, R.id.gender, R.id.meaning, R.id.origin, R.id.info)
            .map { screen.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() }
        // info1 and info3 are joined by a blank line, and the empty info2 is left out.
        assertEquals(listOf("Ada", "Girl's name", "Origin: Hebrew", "Old and short.\n\nPopular again."), shown)
    }

    @Test
    fun anUnknownNameShowsTheErrorScreen() {
        val screen = openDetails(99)
        assertTrue(screen.findViewById<View>(R.id.errorScreen).isShown)
        assertEquals("Unknown name 99", screen.findViewById<TextView>(R.id.explanationText).text.toString())
    }
}
