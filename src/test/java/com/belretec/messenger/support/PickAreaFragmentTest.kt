/*
 * Opens the area page for a signed-in user whose own family sits in Berlin with a 200 km radius,
 * beside two other families, and drives the page through its binding. openArea seeds the server,
 * starts home, calls startPickAreaScreen and builds BBAdditionalActivity from the intent home
 * started; seekTo moves the seek bar and fires its stop-tracking callback. The tests check the
 * circle and the count against the radius, the save to the server or, from the profile form, only
 * to the result, and the move to a typed postal code.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.view.inputmethod.EditorInfo
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The area page (startPickAreaScreen): the radius chosen narrows the count and, saved, the game's families. */
@RunWith(RobolectricTestRunner::class)
class PickAreaFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    /** Anna's family in Berlin (200 km), one family near (Potsdam) and one far (Leipzig); the area page opened from home. */
    private fun openArea(fromProfile: Boolean): Triple<BabyBuddiesRoute.Home, BBAdditionalActivity, PickAreaFragment> {
        backend.addUser("firstname" to "Anna")
        // The id login returns is Anna's, so the Wolf family is hers; the other two families use
        // other user ids.
        val anna = backend.login("anna@example.org").get("id").asLong
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","zip":"10115","latitude":52.52,"longitude":13.40,"radius":200},
            {"user_id":9001,"name":"Familie Berg","zip":"14467","latitude":52.39,"longitude":13.06},
            {"user_id":9002,"name":"Familie Kern","latitude":51.34,"longitude":12.37}]""")
        backend.signIn()
        BabyBuddiesRoute.storeOwnProfile(backend)
        val home = Robolectric.buildActivity(BabyBuddiesRoute.Home::class.java).setup().get()
        home.startPickAreaScreen(fromProfile)
        // home only records the intent it started, so the page is built from that intent, and the
        // fragment is found by its pickArea tag.
        val page = Robolectric.buildActivity(BBAdditionalActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        return Triple(home, page, page.supportFragmentManager.findFragmentByTag("pickArea") as PickAreaFragment)
    }

    /** The seek bar let go at [km]. */
    private fun seekTo(area: PickAreaFragment, km: Int) {
        area.binding.seekBarRadius.progress = km
        // Setting progress from code does not call onStopTrackingTouch, so the listener is called
        // directly, as when the user lets go.
        shadowOf(area.binding.seekBarRadius).onSeekBarChangeListener.onStopTrackingTouch(area.binding.seekBarRadius)
    }

    @Test
    fun aSmallerRadiusNarrowsTheCountAndOnceSavedTheGame() {
        val (home, page, area) = openArea(false)
        val count = area.binding.availableProfiles
        // Two of the three families count: Berg near Potsdam, about 27 km away, and Kern near
        // Leipzig, about 150 km, both within 200 km; the user's own family is not counted.
        assertTrue(backend.awaitMain { count.text.toString() == "2 families to discover" })
        assertEquals("200 km", area.binding.radiusTextValue.text.toString())

        // The circle and the count follow the radius.
        seekTo(area, 30)
        assertEquals("30 km", area.binding.radiusTextValue.text.toString())
        // The circle's radius is in metres: 30 km gives 30 × 1000 = 30000.
        assertEquals(30000.0, area.circle!!.radius, 0.0)
        // At 30 km only Berg, about 27 km off, is still inside.
        assertTrue(backend.awaitMain { count.text.toString() == "1 families to discover" })

        area.binding.confirmButton.performClick()
        assertTrue(backend.awaitMain { page.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val (_, game) = BabyBuddiesRoute.openGame(home)
        assertTrue(backend.awaitMain { game.adapter.items.isNotEmpty() })
        // The saved 30 km radius also limits the game's families to Berg.
        assertEquals(listOf("Familie Berg"), game.adapter.items.map { it.name })
    }

    @Test
    fun fromTheProfileFormTheAreaGoesBackToTheFormNotToTheServer() {
        val (_, page, area) = openArea(true)
        seekTo(area, 30)
        area.binding.confirmButton.performClick()
        assertTrue(page.isFinishing)
        val result = shadowOf(page).resultIntent
        assertEquals(listOf("30", "10115"), listOf(result.getStringExtra("radius"), result.getStringExtra("")))
        assertEquals(52.52, result.getStringExtra("lat")!!.toDouble(), 1e-5)
        // The profile kept on the device takes the new radius, while the server's profile still
        // has 200 km.
        assertEquals(30, getBabyBuddiesProfile()!!.radius)
        val api = backend.syncRetrofit(backend.token("anna@example.org")).create(ContentService::class.java)
        assertEquals(200, api.getMyProfile().blockingGet().data!!.radius)
    }

    @Test
    fun aPostalCodeTypedMovesTheAreaThere() {
        val (_, _, area) = openArea(false)
        area.binding.plzText.setText("14467")
        area.binding.plzText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Waits until the latitude has left its start, 52.52 as a Float widened to Double, so the
        // lookup for the typed code has come back.
        assertTrue(backend.awaitMain { area.latitude != 52.52f.toDouble() })
        assertEquals(52.39, area.circle!!.center!!.latitude, 1e-5)
        assertEquals(13.06, area.circle!!.center!!.longitude, 1e-5)
    }

    @Test
    fun aPostalCodeNotFoundShowsItsErrorAndAFoundOneCanStillBeSaved() {
        val (_, page, area) = openArea(false)
        area.binding.plzText.setText("99999")
        area.binding.plzText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // An unknown code sets the view model's errorState; a known code typed after it still
        // moves the area, and confirming still finishes the page.
        assertTrue(backend.awaitMain { area.pickAreaViewModel.errorState.value != null })

        area.binding.plzText.setText("14467")
        area.binding.plzText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(backend.awaitMain { area.latitude != 52.52f.toDouble() })
        area.binding.confirmButton.performClick()
        assertTrue(backend.awaitMain { page.isFinishing })
    }
}
