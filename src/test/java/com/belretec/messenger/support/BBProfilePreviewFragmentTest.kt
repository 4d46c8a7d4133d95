/*
 * Seeds one signed-in user with a single family profile, opens the profile preview from a set-up
 * Home activity and checks the name and the action button it shows. startProfilePreview starts
 * another activity; openScreen builds that intent as a BBAdditionalActivity and finds the fragment
 * tagged profilePreview.
 */
package com.belretec.messenger.support

import android.widget.Button
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The own profile's preview, opened through BaseNavigationActivity.startProfilePreview against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class BBProfilePreviewFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun thePreviewShowsTheUsersOwnFamilyProfile() {
        backend.addUser("firstname" to "Eva", email = "eva@example.org")
        // The id from the login answer ties the seeded family to this user, so the preview shows
        // the user's own profile.
        val eva = backend.login("eva@example.org").get("id").asInt
        backend.post("/_stub/families", """[{"user_id":$eva,"name":"Familie Sommer"}]""")
        backend.signIn("eva@example.org")

        val home = Robolectric.buildActivity(BabyBuddiesRoute.Home::class.java).setup().get()
        home.startProfilePreview(true, false)
        val preview = BabyBuddiesRoute.openScreen<BBProfilePreviewFragment>(shadowOf(home).nextStartedActivity, "profilePreview")
        val name = preview.requireView().findViewById<TextView>(R.id.nameText)
        // Waits for the name to load; the assertion after it still fails if the wait ran out
        // first.
        backend.awaitMain { name.text.toString() == "Familie Sommer" }
        assertEquals("Familie Sommer", name.text.toString())
        // A first preview offers to create the profile.
        assertEquals("Create profile", preview.requireView().findViewById<Button>(R.id.profileActionButton).text.toString())
    }
}
