package com.belretec.messenger.support

import android.app.Activity
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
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

    @Test
    fun aSmallerRadiusNarrowsTheCountAndOnceSavedTheGame() {
        backend.addUser("firstname" to "Anna")
        val anna = backend.login("anna@example.org").get("id").asLong
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","zip":"10115","latitude":52.52,"longitude":13.40,"radius":200},
            {"user_id":9001,"name":"Familie Berg","latitude":52.39,"longitude":13.06},
            {"user_id":9002,"name":"Familie Kern","latitude":51.34,"longitude":12.37}]""")
        backend.signIn()
        BabyBuddiesRoute.storeOwnProfile(backend)

        val home = Robolectric.buildActivity(BabyBuddiesRoute.Home::class.java).setup().get()
        home.startPickAreaScreen(false)
        val page = Robolectric.buildActivity(BBAdditionalActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val area = page.supportFragmentManager.findFragmentByTag("pickArea") as PickAreaFragment
        val count = area.binding.availableProfiles
        assertTrue(backend.awaitMain { count.text.toString() == "2 families to discover" })
        assertEquals("200 km", area.binding.radiusTextValue.text.toString())

        // The seek bar let go at 30 km: the circle and the count follow.
        val seekBar = area.binding.seekBarRadius
        seekBar.progress = 30
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals("30 km", area.binding.radiusTextValue.text.toString())
        assertEquals(30000.0, area.circle!!.radius, 0.0)
        assertTrue(backend.awaitMain { count.text.toString() == "1 families to discover" })

        area.binding.confirmButton.performClick()
        assertTrue(backend.awaitMain { page.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val (_, game) = BabyBuddiesRoute.openGame(home)
        assertTrue(backend.awaitMain { game.adapter.items.isNotEmpty() })
        assertEquals(listOf("Familie Berg"), game.adapter.items.map { it.name })
    }
}
