/*
 * Drives the match profile screen, opened through BabyBuddiesRoute.openMatchProfile, against a
 * stub server seeded with three families, and checks what it loads and what its block and
 * super-like actions do. Each test opens one family by user id and uses backend.awaitMain to wait
 * on the main thread until that family's name shows. It then clicks views and checks the screen,
 * or asks the server directly. signIn seeds the user and the families before signing in, and stop
 * shuts the backend down after each test.
 */
package com.belretec.messenger.support

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import okhttp3.Request
import org.json.JSONArray
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The match profile opened through BaseNavigationActivity, against stubs.AppBackend's baby buddies. */
@RunWith(RobolectricTestRunner::class)
class MatchProfileFragmentTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own stub backend and
     * seeded data.
     */
    private val backend = SignedInBackend()

    @Before
    fun signIn() {
        backend.addUser("firstname" to "Anna")
        // Each family's user_id is what openMatchProfile takes: 501 is only opened, 502 is blocked
        // and 503 is super-liked below.
        backend.post("/_stub/families", """[{"user_id":501,"name":"Familie Berg"},{"user_id":502,"name":"Familie Kern"},{"user_id":503,"name":"Familie Roth"}]""")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun openingShowsTheFamilysNameFromTheServer() {
        val fragment = BabyBuddiesRoute.openMatchProfile(501)
        val name = fragment.requireView().findViewById<TextView>(R.id.nameText)
        // Loading is asynchronous, so the text is polled until it matches instead of being read at
        // once; the view model's profileName must then agree with the view.
        assertTrue(backend.awaitMain { name.text.toString() == "Familie Berg" })
        assertEquals("Familie Berg", fragment.getProfileViewModel().profileName)
    }

    @Test
    fun confirmedBlockShowsTheInfoBoxAndTheUnblockButton() {
        val fragment = BabyBuddiesRoute.openMatchProfile(502)
        val view = fragment.requireView()
        // Waits for the profile to load first, so the block acts on a loaded family.
        assertTrue(backend.awaitMain { fragment.profileName == "Familie Kern" })
        // The block needs confirming: the click opens an AlertDialog, and only its positive button
        // carries the block out.
        view.findViewById<View>(R.id.matchBlock).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the block the info box appears, the same button reads Unblock and the send-message
        // view is gone.
        assertTrue(backend.awaitMain { view.findViewById<View>(R.id.infoBox).visibility == View.VISIBLE })
        assertEquals("Unblock", view.findViewById<TextView>(R.id.matchBlock).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.sendMessage).visibility)
    }

    @Test
    fun aConfirmedSuperLikeOnAFamilyWithoutAMatchMakesOne() {
        val fragment = BabyBuddiesRoute.openMatchProfile(503)
        assertTrue(backend.awaitMain { fragment.profileName == "Familie Roth" })
        // No match yet: the toolbar's right icon offers the super like.
        fragment.binding.toolbar.findViewById<View>(R.id.rightButton).performClick()
        // This offer is an AppCompat AlertDialog, unlike the framework dialog in the block test;
        // both take the same DialogInterface button constant.
        val offer = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The matches are fetched straight from the server with the stored access token, so the
        // check sees what the server recorded rather than what the screen shows.
        val token = PreferenceStore.getPref("", "user_access_token")
        val matches = {
            JSONArray(backend.http.newCall(Request.Builder().url(backend.api.resolve("family/matches")!!).header("Authorization", "Bearer " + token).build())
                .execute().use { it.body!!.string() })
        }
        // Polls until exactly one match exists, then checks that it is family 503.
        assertTrue(backend.awaitMain { matches().length() == 1 })
        assertEquals(503, matches().getJSONObject(0).getInt("user_id"))
    }

    @Test
    fun aSuperLikeThatCannotReachTheServerShowsAnError() {
        val fragment = BabyBuddiesRoute.openMatchProfile(503)
        assertTrue(backend.awaitMain { fragment.profileName == "Familie Roth" })
        // Only the inner server is shut down, and only after the profile has loaded, so the
        // super-like request fails while the screen stays open.
        backend.backend.shutdown()
        fragment.binding.toolbar.findViewById<View>(R.id.rightButton).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Passes once a Snackbar appears under the fragment's view after the failed request.
        awaitSnackbar(fragment.requireView())
    }
}
