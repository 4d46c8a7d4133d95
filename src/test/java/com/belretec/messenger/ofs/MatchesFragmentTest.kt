/*
 * Seeds a names backend with two partnered users and four names, has each user like three of them,
 * then opens the game's matches screen from its menu and checks what it lists per gender.
 * openMatches seeds in a fixed order: users before the partner link, the link before the likes,
 * and the stored profile and singleton repository pointing at the first user before the screen
 * opens. names() forces a layout so the RecyclerView binds its rows, then reads each row's text.
 * The backend belongs to the test instance and is shut down after each test, together with the
 * stored user prefs.
 */
package com.belretec.messenger.ofs

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.NamesFinderRoute
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.clearUserPrefs
import com.belretec.messenger.support.saveUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game's menu sheet's matches row opens the matches (GameBaseActivity, position 1): they are the
 * names both partners liked, by gender; a name only one of them liked is not among them.
 */
@RunWith(RobolectricTestRunner::class)
class MatchesFragmentTest {

    /**
     * Built with syncRx = true; the helpers still wait on each Rx call with blockingGet, so every
     * request finishes before the next step runs.
     */
    private val backend = NamesBackend(syncRx = true)

    @After
    fun stop() {
        // Runs after each test, undoing the saveUserProfile and putPref writes that openMatches
        // makes.
        clearUserPrefs()
        backend.shutdown()
    }

    /**
     * Sends one reaction per id as a multipart form with name_id and reaction "1", blocking on
     * each. For example, like(email, 1, 2, 4) sends three requests in id order; no ids sends none.
     */
    private fun like(email: String, vararg ids: Int) {
        val api = backend.repository(email).api
        ids.forEach {
            api.react(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", it.toString())
                .addFormDataPart("reaction", "1").build()).blockingGet()
        }
    }

    private fun names(list: RecyclerView): List<String> {
        // Measuring and laying the list out in a 1080 by 1920 box makes it create and bind its
        // rows; without this, findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Reads every adapter position in order; an adapter with zero items gives an empty list,
        // which is how the tests check an empty gender.
        return (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.nameText)).text.toString()
        }
    }

    /** Anna and Ben, partners, both like Bo (m) and Dani (mf); the game's menu sheet's matches row opens Anna's matches. */
    private fun openMatches(): android.app.Activity {
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        backend.post(
            "/_stub/names",
            """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"},{"id":3,"name":"Cleo","gender":"f"},{"id":4,"name":"Dani","gender":"mf"}]"""
        )
        // The second user links to the first with the first user's connection key; this must come
        // after both addUser calls and before the likes, so the two are partners when they react.
        backend.repository("ben@example.org").api.connectDirectly(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("partner_key", backend.connectionKey("anna@example.org")).build()
        ).blockingGet()
        // The first user likes 1, 2 and 4, the second 2, 3 and 4. Their common likes are 2 (Bo, m)
        // and 4 (Dani, mf); Ada and Cleo each have one like only, which leaves the female list
        // empty.
        like("anna@example.org", 1, 2, 4)
        like("ben@example.org", 2, 3, 4)
        // The stored profile and the singleton repository both point at the first user, so the
        // screen loads that user's matches.
        saveUserProfile(CurrentUserData.from("""{"id":1,"email":"anna@example.org","is_guest":false}"""))
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")

        return NamesFinderRoute.openFromMenu(R.id.matchesHolder)
    }

    @Test
    fun theMatchesAreTheNamesBothPartnersLiked() {
        val screen = openMatches()
        assertEquals(listOf("Bo"), names(screen.findViewById(R.id.maleList)))
        assertEquals(emptyList<String>(), names(screen.findViewById(R.id.femaleList)))
        assertEquals(listOf("Dani"), names(screen.findViewById(R.id.unisexList)))
    }

    @Test
    fun aTabShowsOnlyItsGendersMatches() {
        val screen = openMatches()
        val male = screen.findViewById<View>(R.id.maleList)
        val unisex = screen.findViewById<View>(R.id.unisexList)
        // The male list is the one shown first; selecting tab index 2 shows the unisex list and
        // hides both others.
        assertTrue(male.isShown)
        assertFalse(unisex.isShown)
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        assertFalse(male.isShown)
        assertTrue(unisex.isShown)
        assertFalse(screen.findViewById<View>(R.id.femaleList).isShown)
    }

    @Test
    fun theMatchesOfTheShownTabsGenderAreRemovedOnTheDialogsYes() {
        val screen = openMatches()
        val male = screen.findViewById<RecyclerView>(R.id.maleList)
        // Binds the rows so that the holder at position 0 exists for the long press below.
        names(male)
        // A long press selects; the remove button asks, for the boys' tab.
        val remove = screen.findViewById<View>(R.id.removeMatchesButton)
        assertFalse(remove.isShown)
        male.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rootView).performLongClick()
        // Idles the main looper so the work posted by the long press runs before the remove
        // button's visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(remove.isShown)
        // Selects tab 0, the male tab, so that the removal applies to the boys' matches.
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        remove.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the dialog's positive button before the lists and the backend
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<String>(), names(male))
        assertEquals(listOf("Dani"), names(screen.findViewById(R.id.unisexList)))
        // Reads the first user's matches from the backend itself: only the mf entry is left, so
        // the removal reached the server and not only the list.
        assertEquals(listOf("mf"), backend.repository("anna@example.org").api.getGameMatches().blockingGet().map { it?.gender })
    }
}
