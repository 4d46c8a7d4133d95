/*
 * Drives the game filter screen in Robolectric against the NamesBackend stub, with synchronous Rx.
 * The first test checks the route that `openNameFilter` starts. It then checks that a saved filter
 * is shown with its name count, and that the count is redone when a check changes. The second test
 * picks gender, letter and length from the game's own menu, checks what is saved, and checks that
 * the game's cards follow it once the result is handed back. The helpers `idle`, `cards` and
 * `choose` pump the main looper and force RecyclerView layout, because Robolectric does not lay
 * out views by itself. The last three tests open the filter with a saved letter B and check back
 * handling, saving of gender, and reuse of country rows.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.CountryList
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.SwipeFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The filter row's route (openNameFilter: NamesfinderBaseActivity, "type" "filter") and its screen: the
 * user's saved filter and the names it leaves, counted again when the user changes a check; its rows'
 * choices, saved as the user's filter, which the game's names then follow.
 */
@RunWith(RobolectricTestRunner::class)
class GameFilterFragmentTest {

    /**
     * This is an empty subclass, so that Robolectric can build an activity that has
     * `openNameFilter`.
     */
    class NavigationHost : BaseNavigationActivity()

    /**
     * `syncRx = true` makes the app's network chains finish inline, so one `idle()` is enough
     * after each click.
     */
    private val backend = NamesBackend(syncRx = true)

    @After
    fun stop() = backend.shutdown()

    /**
     * Runs every task posted to the main looper, such as LiveData updates and fragment
     * transactions, before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSavedFilterIsShownWithTheCountOfNamesItLeaves() {
        /**
         * Of these four names, only Bert is a boy who was in last year's top names. Kim's gender
         * is "mf", not "m", so he counts in neither of the two boy counts below.
         */
        backend.addUser("anna@example.org", "Anna")
        backend.post(
            "/_stub/names",
            """[{"id":1,"name":"Ada","gender":"f","origin":"English"},{"id":2,"name":"Bo","gender":"m","origin":"Swedish"},
               {"id":3,"name":"Bert","gender":"m","origin":"English","top_last_year":true},{"id":4,"name":"Kim","gender":"mf","origin":"English"}]"""
        )
        // The graph's content repository: this user's client on the stand-in.
        val repository = backend.useSingleton(backend.appRepository("anna@example.org"))
        /**
         * The filter is saved through the API before any screen opens, so the screen has to read
         * it back from the server.
         */
        repository.api.changeFilter(
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("gender", "m")
                .addFormDataPart("lastname", "Berg").addFormDataPart("only_common", "0")
                .addFormDataPart("only_top_last_year", "1").build()
        ).blockingGet()

        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        home.openNameFilter()
        /**
         * The intent that `openNameFilter` started is captured, so that it can be replayed into a
         * real activity below.
         */
        val started = shadowOf(home).nextStartedActivityForResult
        /**
         * The request code is fixed here. A caller that matches results on it must keep the same
         * value.
         */
        assertEquals(113, started.requestCode)
        assertEquals(NamesfinderBaseActivity::class.java.name, started.intent.component!!.className)
        assertEquals("filter", started.intent.getStringExtra("type"))

        /**
         * The captured intent is replayed, so the screen is built exactly as the route asks for
         * it.
         */
        val host = Robolectric.buildActivity(NamesfinderBaseActivity::class.java, started.intent).setup().get()
        idle()
        val count = host.findViewById<TextView>(R.id.countLabel)
        assertEquals(View.VISIBLE, count.visibility)
        // Boys among last year's top names: Bert.
        assertEquals(host.getString(R.string.available_names, 1), count.text.toString())
        assertEquals("Berg", host.findViewById<EditText>(R.id.lastNameInput).text.toString())
        assertTrue(host.findViewById<CheckBox>(R.id.commonCheck).isChecked)
        val topLastYear = host.findViewById<CheckBox>(R.id.topLastYearCheck)
        assertTrue(topLastYear.isChecked)

        /**
         * Unticking "top last year" triggers a new count on its own, without any confirm button.
         */
        topLastYear.performClick()
        idle()
        assertFalse(topLastYear.isChecked)
        // All boys: Bo and Bert.
        assertEquals(host.getString(R.string.available_names, 2), count.text.toString())
    }

    /** The names the game's cards show. */
    private fun cards(game: NamesfinderBaseActivity): List<String> {
        // A RecyclerView has no children until it has been measured and laid out, so a 1080×1920
        // pass is forced first.
        val recycler = game.findViewById<RecyclerView>(R.id.recyclerList)
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 1920)
        // Only the rows that fit after layout are read. They are sorted so that the assertions do
        // not depend on card order.
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }.sorted()
    }

    /** A row of the filter opens its choices; the one showing [text] is checked and (with [confirm]) confirmed. */
    private fun choose(filter: NamesfinderBaseActivity, row: Int, text: String, confirm: Boolean = true) {
        // The row opens its choice list. `idle()` lets that list appear before it is laid out.
        filter.findViewById<View>(row).performClick()
        idle()
        val list = filter.findViewById<RecyclerView>(R.id.mainList)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.filterCheck) }.single { it.text == text }.performClick()
        // With `confirm` false, the ticks are left unconfirmed in the open list.
        if (confirm) filter.findViewById<View>(R.id.confirmBtn).performClick()
        idle()
    }

    @Test
    fun theRowsChoicesAreSavedAndTheGameThenShowsTheNamesThatPass() {
        backend.addUser("anna@example.org", "Anna")
        backend.post(
            "/_stub/names",
            """[{"id":1,"name":"Ada","gender":"f"},{"id":2,"name":"Annabella","gender":"f"},{"id":3,"name":"Bea","gender":"f"},
               {"id":4,"name":"Axel","gender":"m"}]"""
        )
        val repository = backend.useSingleton(backend.appRepository("anna@example.org"))
        // The flag is stored as true before the game activity is built.
        PreferenceStore.putPref(true, "IS_NAME_FINDER_NPS_SHOWN")

        // The game's menu, then the sheet's filter row.
        val game = Robolectric.buildActivity(NamesfinderBaseActivity::class.java).setup().get()
        idle()
        // Axel, the one boy, is not among the new user's cards.
        assertEquals(listOf("Ada", "Annabella", "Bea"), cards(game))
        // The left button in the game's title bar opens a SwipeFragment. Its bottom sheet, tagged
        // "bottomFragment", holds the filter row.
        game.findViewById<View>(R.id.titleBar).findViewById<View>(R.id.leftButton).performClick()
        idle()
        val swipe = game.supportFragmentManager.fragments.filterIsInstance<SwipeFragment>().single()
        (swipe.childFragmentManager.findFragmentByTag("bottomFragment") as DialogFragment).requireView()
            .findViewById<View>(R.id.filterHolder).performClick()
        idle()
        // The filter row starts the filter as an activity for a result. Its intent is replayed
        // below, and reused later for the second opening.
        val started = shadowOf(game).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(NamesfinderBaseActivity::class.java, started.intent).setup().get()
        idle()

        // Girl, the first letter A and short names.
        filter.findViewById<LilButtonSelector>(R.id.genderSelector).itemLayouts[1].performClick()
        // Girl, letter A and short length leave only Ada: Annabella is not short, and Bea does not
        // start with A.
        choose(filter, R.id.lettersValue, "A")
        choose(filter, R.id.lengthsValue, filter.getString(R.string.short_length))
        assertEquals("A", filter.findViewById<TextView>(R.id.lettersValue).text.toString())
        assertEquals(filter.getString(R.string.available_names, 1), filter.findViewById<TextView>(R.id.countLabel).text.toString())
        // The choices are read back from the server, which shows that they were saved and not only
        // shown on screen.
        val saved = repository.api.getFilters().blockingGet()
        assertEquals("f", saved.gender)
        assertEquals(listOf("A"), saved.letters)
        // The short choice is saved as the length value 1.
        assertEquals(listOf(1), saved.lengths)

        // The filter's back: the game loads the names that pass.
        filter.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.leftButton).performClick()
        assertTrue(filter.isFinishing)
        // Robolectric does not deliver activity results by itself, so the filter's result is
        // passed to the game by hand.
        shadowOf(game).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        idle()
        // The game reloads its cards from the saved filter, and only Ada is left.
        assertEquals(listOf("Ada"), cards(game))

        // Opened again, the filter shows those choices.
        val again = Robolectric.buildActivity(NamesfinderBaseActivity::class.java, started.intent).setup().get()
        // This second filter activity is new, so what it shows comes from the saved filter and not
        // from leftover view state.
        idle()
        assertEquals("A", again.findViewById<TextView>(R.id.lettersValue).text.toString())
        assertEquals(again.getString(R.string.short_length), again.findViewById<TextView>(R.id.lengthsValue).text.toString())
    }

    /** The filter as openNameFilter opens it, for a user whose saved filter has the first letter B. */
    private fun openFilter(): Pair<NamesfinderBaseActivity, NotificationRepository> {
        // Only the letter B is saved, with both the common and the top-last-year flags set to "0".
        // The letters tests build on this.
        backend.addUser("anna@example.org", "Anna")
        val repository = backend.useSingleton(backend.appRepository("anna@example.org"))
        repository.api.changeFilter(
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("only_common", "0")
                .addFormDataPart("only_top_last_year", "0").addFormDataPart("letters[]", "B").build()
        ).blockingGet()
        // This intent carries only the "type" "filter" extra, which is the part of
        // `openNameFilter`'s intent the screen needs.
        val filter = Robolectric.buildActivity(NamesfinderBaseActivity::class.java, Intent().putExtra("type", "filter")).setup().get()
        idle()
        return filter to repository
    }

    @Test
    fun theSystemBackOnARowsChoicesDropsThemAsItsBackArrowDoes() {
        val (filter, repository) = openFilter()
        // A ticked, left with the system back; opened again, C is chosen: A was never applied.
        choose(filter, R.id.lettersValue, "A", confirm = false)
        // The system back on the open choice list closes it, and the unconfirmed A is dropped.
        filter.onBackPressed()
        idle()
        choose(filter, R.id.lettersValue, "C")
        // The list shows B from the saved filter plus the confirmed C. A never appears, neither on
        // screen nor on the server.
        assertEquals("B, C", filter.findViewById<TextView>(R.id.lettersValue).text.toString())
        assertEquals(listOf("B", "C"), repository.api.getFilters().blockingGet().letters)
    }

    @Test
    fun leavingTheFilterSavesAGenderChangedThereForTheGame() {
        val (filter, repository) = openFilter()
        // The second item of the gender selector is the one that saves "f".
        filter.findViewById<LilButtonSelector>(R.id.genderSelector).itemLayouts[1].performClick()
        idle()
        filter.onBackPressed()
        assertTrue(filter.isFinishing)
        // Leaving the filter returns RESULT_OK, so the game knows to reload its names.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        assertEquals("f", repository.api.getFilters().blockingGet().gender)
    }

    @Test
    fun countryRowsPastTheFirstGroupLookPlainWhenTheListScrolls() {
        val (filter, _) = openFilter()
        // CountryList is a static object, so countries from earlier tests are emptied before the
        // country row is opened.
        CountryList.countries.clear()
        // Sixteen names, each with its own origin, give sixteen country rows. That is more than
        // fit in the 300-pixel list below.
        backend.post("/_stub/names", (1..16).joinToString(",", "[", "]") { """{"id":$it,"name":"N$it","gender":"f","origin":"Origin $it"}""" })
        filter.findViewById<View>(R.id.countriesValue).performClick()
        idle()
        val list = filter.findViewById<RecyclerView>(R.id.mainList)
        // An exact height of 300 pixels means only a few rows fit, so scrolling has to recycle row
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        // Scrolled down, the rows of the first group are reused for later countries.
        repeat(20) { list.scrollBy(0, 50) }
        // Rows at adapter positions above 6 lie past the first seven positions. Scrolling 20 × 50
        // = 1000 pixels brings some of them into view.
        val later = (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) > 6 }
        assertTrue(later.isNotEmpty())
        // Each of these rows must have a visible divider, no bottom margin and no background.
        later.forEach { row ->
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.divider).visibility)
            assertEquals(0, (row.layoutParams as RecyclerView.LayoutParams).bottomMargin)
            assertEquals(null, row.background)
        }
    }
}
