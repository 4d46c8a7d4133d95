/*
 * Tests the names game's partner search screen on Robolectric against a names backend with two
 * users, signed in as the first. start stores the first user's profile with its connection key and
 * installs that user's repository; stop clears the stored prefs before shutting the backend.
 * NamesFinderRoute.openFromMenu opens the screen from the menu's partner row. The tests then type
 * a key, tap connect, and read the result both on screen and from the backend's game data, which
 * stays null while no one is linked.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.GameBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The game's menu sheet's partner row opens the partner search (GameBaseActivity, position 2): it shows
 * the user's own code, and a partner's code entered on its key page links the two on the server; a blank
 * code is refused on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SearchPartnerFragmentTest {

    private val backend = NamesBackend(syncRx = true)

    @Before
    fun start() {
        backend.addUser("anna@example.org", "Anna")
        backend.addUser("ben@example.org", "Ben")
        // The profile's connection_key is the backend's own key for the first user, so the screen
        // can show it as the user's code.
        saveUserProfile(CurrentUserData.from(
            """{"id":1,"email":"anna@example.org","firstname":"Anna","is_guest":false,"connection_key":"${backend.connectionKey("anna@example.org")}"}"""
        ))
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")
    }

    @After
    fun stop() {
        // Prefs are cleared before the backend shuts down, so a profile saved here never reaches
        // the next test.
        clearUserPrefs()
        backend.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aPartnersCodeEnteredLinksTheTwoUsers() {
        val screen = NamesFinderRoute.openFromMenu(R.id.partnerHolder)
        // The own-code text shows the first user's key, and the image in R.id.large has a drawable
        // set.
        assertEquals(backend.connectionKey("anna@example.org"), screen.findViewById<TextView>(R.id.ownKeyText).text.toString())
        assertNotNull(screen.findViewById<ImageView>(R.id.large).drawable)

        screen.findViewById<EditText>(R.id.partnerKeyEdit).setText(backend.connectionKey("ben@example.org"))
        screen.findViewById<View>(R.id.btnConnect).performClick()
        idle()

        // Reads the partner's game from the backend. The link shows on the partner's side too,
        // with the first user named as partner.
        val game = backend.repository("ben@example.org").api.getGame().blockingGet()
        assertEquals("anna@example.org", game.data!!.partner!!.email)
        val connected = screen.findViewById<TextView>(R.id.connectedText)
        assertEquals(View.VISIBLE, connected.visibility)
        // The connected label shows the partner's first name.
        assertEquals("Ben", connected.text.toString())
    }

    @Test
    fun theFavouritesThenNameTheLinkedPartner() {
        backend.post("/_stub/names", """[{"id":1,"name":"Greta","gender":"f"}]""")
        // Before linking, both users react to name 1 through the API: the first with "1" and the
        // partner with "0".
        listOf("anna@example.org" to "1", "ben@example.org" to "0").forEach { (user, reaction) ->
            backend.repository(user).api.react(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name_id", "1").addFormDataPart("reaction", reaction).build()).blockingGet()
        }
        val screen = NamesFinderRoute.openFromMenu(R.id.partnerHolder)
        screen.findViewById<EditText>(R.id.partnerKeyEdit).setText(backend.connectionKey("ben@example.org"))
        screen.findViewById<View>(R.id.btnConnect).performClick()
        idle()

        // Back in the game, the menu's favourites row opens them (GameBaseActivity, position 0).
        val favourites = Robolectric.buildActivity(GameBaseActivity::class.java, Intent(screen, GameBaseActivity::class.java)).setup().get()
        idle()
        // findViewHolderForAdapterPosition returns no holder until the list has been measured and
        // laid out, here at 1080 by 1920 px.
        val female = favourites.findViewById<RecyclerView>(R.id.femaleList).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Name 1 is female, reacted to with "1" by the first user and "0" by the partner, so its
        // row names the linked partner in the disliked text.
        assertEquals("Not liked by Ben anymore",
            female.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.dislikedText).text.toString())
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndLinksNobody() {
        val screen = NamesFinderRoute.openFromMenu(R.id.partnerHolder)
        // A key the backend doesn't know.
        screen.findViewById<EditText>(R.id.partnerKeyEdit).setText("wrong-key")
        screen.findViewById<View>(R.id.btnConnect).performClick()
        idle()

        val error = screen.findViewById<TextView>(R.id.connectErrorText)
        assertEquals(View.VISIBLE, error.visibility)
        // The error text is the server's message as it was returned.
        assertEquals("No user has this key", error.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.connectedText).visibility)
        // The first user's game data is still null, so no link was made.
        assertNull(backend.repository("anna@example.org").api.getGame().blockingGet().data)
    }

    @Test
    fun aBlankCodeIsRefused() {
        val screen = NamesFinderRoute.openFromMenu(R.id.partnerHolder)
        // Connect is tapped with the key field left empty.
        screen.findViewById<View>(R.id.btnConnect).performClick()

        // awaitSnackbar finds the snackbar under the window's decor view, and its text is the
        // blank-key message.
        assertEquals(screen.getString(R.string.partners_key_cannot_be_blank), awaitSnackbar(screen.window.decorView).text)
        // The refusal happens on the screen alone: the backend holds no link afterwards.
        assertNull(backend.repository("anna@example.org").api.getGame().blockingGet().data)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.connectedText).visibility)
    }

    @Test
    fun aGuestsConnectOpensTheLogin() {
        // Replaces the profile saved in start with a guest profile that has no connection key.
        saveUserProfile(CurrentUserData.from("""{"id":1,"email":"anna@example.org","firstname":"Anna","is_guest":true}"""))
        // Opens GameBaseActivity directly at position 2, the partner search, instead of going
        // through the menu.
        val screen = Robolectric.buildActivity(GameBaseActivity::class.java, Intent().putExtra("position", 2)).setup().get()
        idle()
        screen.findViewById<View>(R.id.btnConnect).performClick()
        idle()

        // nextStartedActivity is the activity the connect tap started. The safe calls turn a
        // missing one into a failed comparison with null instead of a crash.
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }
}
