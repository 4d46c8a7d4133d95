/*
 * Exercises the names finder's favourites screen against a stub names server. Each test posts
 * names and reacts to some of them as Anna. It then stores her profile, points the app's singleton
 * repository at her and opens the favourites from the game's menu sheet. Helpers lay out lists so
 * every row is bound, and pump the main looper, clock included, until a condition holds. The tests
 * cover liked names split by gender, the partner's dislike note, removing one or all favourites
 * after a confirm dialog, rating stars on a reused row, and the add-name screen's suggestions,
 * back button and added name.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The game's menu sheet's favourites row opens the favourites (GameBaseActivity, position 0): the names the
 * user liked, by gender. Its add button opens the add-name screen, which suggests the game's names as the
 * user types; the added own name is among the favourites when the screen closes (its back closes it too).
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesFragmentTest {

    private val backend = NamesBackend(syncRx = true)

    @After
    fun stop() {
        // Clears the stored user prefs so the profile and flags set in one test don't reach the
        // next.
        clearUserPrefs()
        backend.shutdown()
    }

    private fun names(list: RecyclerView, row: Int): List<String> {
        // Measuring with 0 (an unspecified spec) and laying out at a fixed 1080 by 1920 makes the
        // RecyclerView bind its rows; findViewHolderForAdapterPosition returns null for a row that
        // isn't laid out, and the !! below would then throw.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(row).text.toString()
        }
    }

    /** Runs the main looper, its clock too (the search waits a second), until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        // Gives up after ten seconds; the final assert then fails the test instead of letting it
        // hang.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock by 200 ms each round so delayed posts come due,
            // and the short sleep lets background threads make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun theFavouritesShowTheLikedNamesAndTheAddedOwnName() {
        backend.addUser("anna@example.org", "Anna")
        // Four names, two per gender; which of them Anna likes decides what the favourites show.
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"},{"id":3,"name":"Mia","gender":"f"},{"id":4,"name":"Milan","gender":"m"}]""")
        val api = backend.repository("anna@example.org").api
        // Each name is liked with reaction 1 as a multipart form, and the call blocks until the
        // server answers.
        listOf(1, 2).forEach {
            api.react(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", it.toString())
                .addFormDataPart("reaction", "1").build()).blockingGet()
        }
        // Anna is stored as the signed-in, non-guest user, and the app's repository singleton is
        // then swapped for one on her account.
        saveUserProfile(CurrentUserData.from("""{"id":1,"email":"anna@example.org","is_guest":false}"""))
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")

        val screen = NamesFinderRoute.openFromMenu(R.id.favouriteHolder)
        // Only ids 1 and 2 were liked, so Ada lands in the female list and Bo in the male one,
        // while Mia and Milan stay out.
        assertEquals(listOf("Ada"), names(screen.findViewById(R.id.femaleList), R.id.nameText))
        assertEquals(listOf("Bo"), names(screen.findViewById(R.id.maleList), R.id.nameText))

        screen.findViewById<View>(R.id.addNameButton).performClick()
        // The add button starts a ModularScreenHolderActivity; the test builds that activity
        // itself from the started intent.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(ModularScreenHolderActivity::class.java.name, intent.component!!.className)
        // Its toolbar's back closes it.
        val closed = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, intent).setup().get()
        closed.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.leftButton).performClick()
        awaitMain { closed.isFinishing }
        val addName = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, intent).setup().get()
        val input = addName.findViewById<EditText>(R.id.tvNameSearchInput)
        input.setText("Mi")
        val suggestions = addName.findViewById<RecyclerView>(R.id.rvNamesResult)
        awaitMain { suggestions.adapter!!.itemCount > 0 }
        // Only Mia is expected, though Milan also starts with Mi.
        assertEquals(listOf("Mia"), names(suggestions, R.id.tv_name))

        // Mila is not among the server's names, so the add button adds it as the user's own name.
        input.setText("Mila")
        addName.findViewById<View>(R.id.addBtn).performClick()
        awaitMain { addName.isFinishing }
        // A cancelled result is handed back, yet the favourites are expected to reload with Mila,
        // so the reload can't depend on RESULT_OK.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_CANCELED, null)
        awaitMain { names(screen.findViewById(R.id.femaleList), R.id.nameText).size == 2 }
        // Sorted because this test doesn't fix the list's order.
        assertEquals(listOf("Ada", "Mila"), names(screen.findViewById(R.id.femaleList), R.id.nameText).sorted())
    }

    /** Anna likes Ada (f), Bo (m) and Cleo (f), her partner Ben dislikes [partnerDislikes]; her favourites open from the game's menu sheet. */
    private fun openFavourites(partnerDislikes: Int? = null): Activity {
        backend.addUser("anna@example.org", "Anna")
        backend.post("/_stub/names", """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Bo","gender":"m"},{"id":3,"name":"Cleo","gender":"f"}]""")
        listOf(1, 2, 3).forEach {
            api.react(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", it.toString())
                .addFormDataPart("reaction", "1").build()).blockingGet()
        }
        if (partnerDislikes != null) {
            backend.addUser("ben@example.org", "Ben")
            val ben = backend.repository("ben@example.org").api
            // Ben joins Anna as her partner through her connection key, then dislikes (reaction 0)
            // the given name id.
            ben.connectDirectly(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("partner_key", backend.connectionKey("anna@example.org")).build()).blockingGet()
            ben.react(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", "$partnerDislikes")
                .addFormDataPart("reaction", "0").build()).blockingGet()
        }
        saveUserProfile(CurrentUserData.from("""{"id":1,"email":"anna@example.org","is_guest":false}"""))
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")
        return NamesFinderRoute.openFromMenu(R.id.favouriteHolder)
    }

    /**
     * Lazy, so Anna's repository is looked up on first use inside a test, after addUser has added
     * her, not when the test class is constructed.
     */
    private val api by lazy { backend.repository("anna@example.org").api }

    @Test
    fun theAddNameScreensBackClosesItAfterTheScreenWasRecreated() {
        val screen = openFavourites()
        screen.findViewById<View>(R.id.addNameButton).performClick()
        val controller = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        // recreate() destroys and rebuilds the activity as on a configuration change; back must
        // still finish the rebuilt instance.
        val addName = controller.recreate().get()
        addName.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.leftButton).performClick()
        awaitMain { addName.isFinishing }
    }

    @Test
    fun aFavouriteThePartnerDislikesNamesThePartner() {
        val female = openFavourites(partnerDislikes = 3).findViewById<RecyclerView>(R.id.femaleList)
        // The row's position is looked up by name, since the list's order isn't asserted here.
        val row = female.findViewHolderForAdapterPosition(names(female, R.id.nameText).indexOf("Cleo"))!!.itemView
        // partnerDislikes = 3 is Cleo's id, so Cleo's row carries the partner's note.
        assertEquals("Not liked by Ben anymore", row.findViewById<TextView>(R.id.dislikedText).text.toString())
    }

    @Test
    fun aLongPressedFavouriteIsRemovedOnTheDialogsYes() {
        val screen = openFavourites()
        val female = screen.findViewById<RecyclerView>(R.id.femaleList)
        assertEquals(listOf("Ada", "Cleo"), names(female, R.id.nameText).sorted())
        female.findViewHolderForAdapterPosition(names(female, R.id.nameText).indexOf("Ada"))!!.itemView
            .findViewById<View>(R.id.rootView).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { names(female, R.id.nameText) == listOf("Cleo") }

        // The removal reaches the server: Ada is gone from the favourites there, while Bo and Cleo
        // remain.
        assertEquals(listOf("Bo", "Cleo"), api.getFavouriteNames().blockingGet().flatMap { it.data.orEmpty() }.mapNotNull { it.name }.sorted())
    }

    @Test
    fun anUnratedFavouriteShowsNoRatingAfterAnotherWasRemoved() {
        backend.addUser("anna@example.org", "Anna")
        val girls = listOf("Ada", "Bea", "Cleo", "Dana", "Ella", "Fia", "Gina")
        backend.post("/_stub/names", girls.mapIndexed { i, name -> """{"id":${i + 1},"name":"$name","gender":"f"}""" }.joinToString(",", "[", "]"))
        (1..girls.size).forEach {
            // All seven names are liked (ids 1 to 7); below, only Cleo, id 3, gets a rating, of 2.
            api.react(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", it.toString())
                .addFormDataPart("reaction", "1").build()).blockingGet()
        }
        api.rate(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name_id", "3")
            .addFormDataPart("rating", "2").build()).blockingGet()
        saveUserProfile(CurrentUserData.from("""{"id":1,"email":"anna@example.org","is_guest":false}"""))
        backend.useSingleton(backend.appRepository("anna@example.org"))
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")
        val female = NamesFinderRoute.openFromMenu(R.id.favouriteHolder).findViewById<RecyclerView>(R.id.femaleList)
        // Here the order is asserted: the list is expected in the order the names were posted.
        assertEquals(girls, names(female, R.id.nameText))

        // Gina's removal binds the rows again, Ada's into the holder that showed Cleo's rating.
        female.findViewHolderForAdapterPosition(6)!!.itemView.findViewById<View>(R.id.rootView).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { names(female, R.id.nameText) == girls.dropLast(1) }
        val stars = listOf(R.id.firstAction, R.id.secondAction, R.id.thirdAction)
        val row = { name: String -> female.findViewHolderForAdapterPosition(girls.indexOf(name))!!.itemView }
        // Cleo's rating of 2 shows as stars at alpha 1, 1 and 0.3; unrated Ada must show all three
        // at 1, so binding a reused holder has to reset any alpha left from a rating.
        assertEquals(listOf(1f, 1f, 1f), stars.map { row("Ada").findViewById<View>(it).alpha })
        assertEquals(listOf(1f, 1f, 0.3f), stars.map { row("Cleo").findViewById<View>(it).alpha })
    }

    @Test
    fun aGendersRemoveButtonRemovesAllItsFavouritesOnTheDialogsYes() {
        val screen = openFavourites()
        // The female remove button asks first; only the positive button deletes Ada and Cleo.
        screen.findViewById<View>(R.id.removeFemaleButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The emptied female list is expected to be hidden with GONE.
        awaitMain { screen.findViewById<View>(R.id.femaleList).visibility == View.GONE }

        // Bo, the only male favourite, stays on the server and in the male list.
        assertEquals(listOf("Bo"), api.getFavouriteNames().blockingGet().flatMap { it.data.orEmpty() }.map { it.name })
        assertEquals(listOf("Bo"), names(screen.findViewById(R.id.maleList), R.id.nameText))
    }

    @Test
    fun aSuggestionTappedAfterTheListChangedAddsThatName() {
        val screen = openFavourites()
        // Two more names, ids 5 and 6, reach the server after the favourites are open; the
        // add-name search must still find them.
        backend.post("/_stub/names", """[{"id":5,"name":"Ella","gender":"f"},{"id":6,"name":"Elly","gender":"f"}]""")
        screen.findViewById<View>(R.id.addNameButton).performClick()
        val addName = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val input = addName.findViewById<EditText>(R.id.tvNameSearchInput)
        val suggestions = addName.findViewById<RecyclerView>(R.id.rvNamesResult)
        input.setText("El")
        awaitMain { suggestions.adapter!!.itemCount == 2 }
        assertEquals(listOf("Ella", "Elly"), names(suggestions, R.id.tv_name))

        // Ella drops out and Elly's row moves up without being bound again; tapping it adds Elly.
        input.setText("Elly")
        awaitMain { suggestions.adapter!!.itemCount == 1 }
        assertEquals(listOf("Elly"), names(suggestions, R.id.tv_name))
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitMain { addName.isFinishing }
        // The check goes to the server's favourites, where Elly must now be listed.
        assertTrue("Elly" in api.getFavouriteNames().blockingGet().flatMap { it.data.orEmpty() }.mapNotNull { it.name })
    }
}
