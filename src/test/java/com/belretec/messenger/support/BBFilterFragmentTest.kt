package com.belretec.messenger.support

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import kotlinx.coroutines.runBlocking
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
 * The buddies' menu's filter row: the count of families to discover follows the filter (its interests, the pregnancy), and the filter
 * applied narrows the families of the game that opened it.
 */
@RunWith(RobolectricTestRunner::class)
class BBFilterFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aPregnancyFilterNarrowsTheCountAndTheGamesFamilies() {
        backend.addUser("firstname" to "Anna")
        val anna = backend.login("anna@example.org").get("id").asLong
        val sport = """{"id":1,"title":"Sport"}"""
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf"},
            {"user_id":9001,"name":"Familie Berg","is_pregnant":true,"targets":[$sport]},
            {"user_id":9002,"name":"Familie Kern","is_pregnant":false,"targets":[{"id":2,"title":"Musik"},$sport]},
            {"user_id":9003,"name":"Familie Roth","is_pregnant":true,"targets":[{"id":2,"title":"Musik"}]}]""")
        backend.signIn()
        val api = backend.syncRetrofit(backend.token("anna@example.org")).create(ContentService::class.java)
        BabyBuddiesRoute.storeOwnProfile(backend)

        val home = Robolectric.buildActivity(BabyBuddiesRoute.Home::class.java).get()
        val opened = BabyBuddiesRoute.openGame(home)
        val game = opened.second
        assertTrue(backend.awaitMain { game.adapter.items.size == 3 })
        val activity = BabyBuddiesRoute.openFromMenu(opened) { fourthNavRow }
        assertEquals("filters", activity.intent.getStringExtra("screenType"))
        val filter = activity.supportFragmentManager.findFragmentByTag("filters") as BBFilterFragment
        val count = filter.binding.tvProfilesToDiscover
        assertTrue(backend.awaitMain { count.text.toString() == "3 families to discover" })

        // The interests are the profiles' targets; "Sport" leaves the families that name it.
        val interests = filter.binding.interestsList
        assertTrue(backend.awaitMain { interests.childCount == 2 })
        assertEquals(listOf("Sport", "Musik"), (0..1).map { (interests.getChildAt(it) as android.widget.CheckBox).text.toString() })
        // Both ticked, then "All interests": no row stays ticked and the count is all families.
        interests.getChildAt(0).performClick()
        interests.getChildAt(1).performClick()
        filter.binding.switchAllCategories.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The count showed 3 before: its new answer is awaited, so that it cannot come after the next one.
        assertTrue(backend.awaitMain { filter.viewModel.searchJob?.isCompleted == true && count.text.toString() == "3 families to discover" })
        assertEquals(listOf(false, false), (0..1).map { (interests.getChildAt(it) as android.widget.CheckBox).isChecked })
        interests.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(backend.awaitMain { count.text.toString() == "2 families to discover" })
        assertTrue((interests.getChildAt(0) as android.widget.CheckBox).isChecked)

        // "Yes": only the pregnant families; the count is asked again a second after the change.
        filter.binding.pregnancySelector.findViewById<ViewGroup>(R.id.parent).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(backend.awaitMain { count.text.toString() == "1 families to discover" })

        filter.binding.btnApplyFilter.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(backend.awaitMain { runBlocking { api.getBBFilters().body()?.is_pregnant } == true })
        // The game's screen gets the filter's result as the app hands it back: the same game loads its families again.
        shadowOf(opened.first).receiveResult(activity.intent, Activity.RESULT_OK, null)
        assertTrue(backend.awaitMain { game.adapter.items.map { it.name } == listOf("Familie Berg") })
    }

    @Test
    fun theRadiusChosenNarrowsTheCountAndIsSaved() {
        backend.addUser("firstname" to "Anna")
        val anna = backend.login("anna@example.org").get("id").asLong
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","latitude":52.52,"longitude":13.405},
            {"user_id":9001,"name":"Familie Berg","latitude":52.60,"longitude":13.405},
            {"user_id":9002,"name":"Familie Kern","latitude":52.80,"longitude":13.405}]""")
        backend.signIn()
        val api = backend.syncRetrofit(backend.token("anna@example.org")).create(ContentService::class.java)
        BabyBuddiesRoute.storeOwnProfile(backend)

        val filter = BabyBuddiesRoute.openFromMenu { fourthNavRow }.supportFragmentManager.findFragmentByTag("filters") as BBFilterFragment
        val count = filter.binding.tvProfilesToDiscover
        assertTrue(backend.awaitMain { count.text.toString() == "2 families to discover" })
        // Berg lives 9 km away, Kern 31 km: 20 km leaves Berg alone, and the filter applied keeps 20 km.
        filter.binding.seekBarRadius.value = 20f
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(backend.awaitMain { count.text.toString() == "1 families to discover" })
        filter.binding.btnApplyFilter.performClick()
        assertTrue(backend.awaitMain { runBlocking { api.getBBFilters().body()?.radius } == 20f })
    }
}
