/*
 * Drives the likes tab end to end against a stub server. Another user's family likes the signed-in
 * user's family. The user then opens the matches screen from the menu and switches to the second
 * tab. From there they open the liking family's profile and super like it after confirming a
 * dialog. The test then checks that the server lists the pair as a match, and that a refresh
 * empties the likes list and shows its empty view.
 */
package com.belretec.messenger.support

import android.app.AlertDialog
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The matches row's second tab lists the families that liked the user; a like opens the family's
 * profile, whose super like likes back: the like went both ways, the family is a match and leaves the likes.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyLikesFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun stop() {
        backend.shutdown()
        // Drops the cached own-profile entry so it doesn't carry into the next test; when the
        // cache is null, the ?. call does nothing.
        PreferenceStore.cache?.remove("user_babybudies_profile")
    }

    private fun api(email: String) = backend.syncRetrofit(backend.token(email)).create(ContentService::class.java)

    @Test
    fun aLikeBackFromTheLikesTabMakesAMatch() {
        val emails = listOf("anna", "dora").map { "$it@example.org" }
        emails.forEach { backend.addUser("firstname" to it.substringBefore('@'), email = it) }
        val (anna, dora) = emails.map { backend.login(it).get("id").asLong }
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","is_visible":1},{"user_id":$dora,"name":"Familie Stein","is_visible":1}]""")
        // Dora likes Anna's family one way only, so Anna sees it under likes rather than under
        // matches.
        api(emails[1]).reactFamily(FormBody.Builder().add("family_id", "$anna").add("reaction", "1").build()).blockingGet()
        backend.signIn()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        BabyBuddiesRoute.storeOwnProfile(backend, emails[0])

        val activity = BabyBuddiesRoute.openFromMenu { thirdNavRow }
        val tabs = activity.supportFragmentManager.findFragmentByTag("matches") as FamilyMatchesLikesFragment
        val tabLayout = activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals("Your Likes", tabLayout.getTabAt(1)!!.text.toString())
        tabLayout.getTabAt(1)!!.select()
        // The second tab's page is attached later under the tag f1, so the test waits for it
        // before casting.
        assertTrue(backend.awaitMain { tabs.childFragmentManager.findFragmentByTag("f1") != null })
        val likes = tabs.childFragmentManager.findFragmentByTag("f1") as FamilyLikesFragment
        val list = likes.binding.recyclerView
        // A child count above zero means rows have been laid out, so the view holder at position 0
        // exists.
        assertTrue(backend.awaitMain { list.childCount > 0 })
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0) as FamilyLikeViewHolder
        assertEquals("Familie Stein", row.matchName.text.toString())

        // The like opens the family's profile (no match yet: its toolbar offers the super like).
        row.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("match_profile_preview_screen", started.getStringExtra("screenType"))
        val profile = BabyBuddiesRoute.openScreen<MatchProfileFragment>(started, "matchProfilePreview")
        assertTrue(backend.awaitMain { profile.profileName == "Familie Stein" })
        // The toolbar's right button super likes; the like only goes out once the dialog's
        // positive button is pressed.
        profile.binding.toolbar.findViewById<View>(R.id.rightButton).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val annaApi = api(emails[0])
        // Anna's like back completes Dora's earlier one, so the server now lists Dora as Anna's
        // only match.
        assertTrue(backend.awaitMain { annaApi.getFamilyGameMatches().blockingGet().map { it.user_id } == listOf(dora) })
        // Pulled again, the likes list no longer holds the matched family.
        LikesRefreshHandler(likes, 5, likes.binding).onRefresh()
        assertTrue(backend.awaitMain { list.adapter!!.itemCount == 0 })
        assertEquals(View.VISIBLE, likes.binding.emptyView.visibility)
    }
}
