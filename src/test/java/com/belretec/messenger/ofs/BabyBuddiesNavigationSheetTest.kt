/*
 * Opens the family game under Robolectric with a user signed in through SignedInBackend and checks
 * the menu sheet that BabyBuddiesRoute.openMenu shows: six row titles, an online switch with its
 * status text, and a first row whose tap starts BBAdditionalActivity in profile_preview mode.
 * Before the game opens, the test uses reflection to set MarkReadMapper's private creator field to
 * ContentServiceFactory.INSTANCE and to set its instance field to null. stop puts the saved
 * creator back, sets instance to null again and shuts the backend down.
 */
package com.belretec.messenger.ofs

import com.belretec.messenger.support.BabyBuddiesRoute
import com.belretec.messenger.support.ContentServiceFactory
import com.belretec.messenger.support.MarkReadMapper
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The family game's menu opens the buddies' menu sheet: its rows, the stored profile's online state, and the profile row's preview. */
@RunWith(RobolectricTestRunner::class)
class BabyBuddiesNavigationSheetTest {

    private val backend = SignedInBackend()
    private val mapper = NotificationRepository.markReadMapper
    /**
     * Both fields are private; isAccessible lets the test read and set them through reflection.
     */
    private val creator = MarkReadMapper::class.java.getDeclaredField("creator").apply { isAccessible = true }
    private val instance = MarkReadMapper::class.java.getDeclaredField("instance").apply { isAccessible = true }
    /**
     * Read once when the test instance is built, so stop can put it back.
     */
    private val savedCreator = creator.get(mapper)

    @After
    fun stop() {
        creator.set(mapper, savedCreator)
        instance.set(mapper, null)
        backend.shutdown()
    }

    @Test
    fun theGameMenuShowsTheSheetsRowsAndTheProfileRowOpensThePreview() {
        backend.addUser("firstname" to "Anna")
        // login returns JSON whose numeric id becomes the family entry's user_id.
        val anna = backend.login("anna@example.org").get("id").asLong
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","is_visible":1}]""")
        backend.signIn()
        BabyBuddiesRoute.storeOwnProfile(backend)
        // Set after the profile is stored and before the game opens, so the screen is built with
        // the replaced creator in place.
        creator.set(mapper, ContentServiceFactory.INSTANCE)
        instance.set(mapper, null)

        val (screen, game) = BabyBuddiesRoute.openGame()
        val sheet = BabyBuddiesRoute.openMenu(game)
        assertTrue(sheet.dialog!!.isShowing)
        val rows = with(sheet.binding) { listOf(firstNavRow, secondNavRow, thirdNavRow, fourthNavRow, fifthNavRow, sixthNavRow) }
        assertEquals(listOf("My profile", "Messages", "Matches", "Filter", "Feedback", "Reset dislikes"), rows.map { it.title.toString() })
        // The switch and its text reflect the online state of the profile that storeOwnProfile
        // stored.
        assertTrue(sheet.binding.statusSwitch.isChecked)
        assertEquals("You are online", sheet.binding.statusText.text.toString())

        val started = BabyBuddiesRoute.tapRow(screen, sheet) { firstNavRow }
        assertEquals(BBAdditionalActivity::class.java.name, started.component!!.className)
        assertEquals("profile_preview", started.getStringExtra("screenType"))
        // After the tap, no fragment is left under the bottomFragment tag.
        assertTrue(game.parentFragmentManager.findFragmentByTag("bottomFragment") == null)
        // Building an activity from the captured intent shows that the preview screen adds the
        // profilePreview fragment.
        val preview = Robolectric.buildActivity(BBAdditionalActivity::class.java, started).setup().get()
        assertTrue(preview.supportFragmentManager.findFragmentByTag("profilePreview") != null)
    }
}
