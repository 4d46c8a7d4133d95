/*
 * Builds four users with families on a stub server and likes them so that only one pair likes both
 * ways. It then opens the matches tab from the menu as the first user. The test follows the single
 * row into the match profile and its chat intent, then swipes the row away and expects both the
 * list and the server's matches to empty. The server's match id ties the steps together: the chat
 * must open on the same conversation the server reports.
 */
package com.belretec.messenger.support

import androidx.recyclerview.widget.ItemTouchHelper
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

/** The buddies' menu's matches row (its first tab) lists the families whose like went both ways (a like one way is no match); a row opens the match profile (whose button opens the chat), a swipe unmatches. */
@RunWith(RobolectricTestRunner::class)
class FamilyMatchesFragmentTest {

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    /**
     * Posts a like (reaction 1) for the given family as the user with that email, and blocks until
     * the response arrives.
     */
    private fun like(email: String, family: Long) = backend.syncRetrofit(backend.token(email)).create(ContentService::class.java)
        .reactFamily(FormBody.Builder().add("family_id", "$family").add("reaction", "1").build()).blockingGet()

    @Test
    fun theMenusMatchesRowListsTheFamiliesLikedBothWays() {
        val emails = listOf("anna", "ben", "carl", "dora").map { "$it@example.org" }
        emails.forEach { backend.addUser("firstname" to it.substringBefore('@'), email = it) }
        val (anna, ben, carl, dora) = emails.map { backend.login(it).get("id").asLong }
        backend.post("/_stub/families", listOf(anna to "Wolf", ben to "Berg", carl to "Kern", dora to "Stein")
            .joinToString(",", "[", "]") { (id, name) -> """{"user_id":$id,"name":"Familie $name","is_visible":1}""" })
        // Anna and Ben like each other, which is a match; Anna's like of Carl and Dora's like of
        // Anna go one way only, so just Familie Berg is expected in the list.
        like(emails[0], ben)
        like(emails[1], anna)
        like(emails[0], carl)
        like(emails[3], anna)
        backend.signIn()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        BabyBuddiesRoute.storeOwnProfile(backend, emails[0])

        val activity = BabyBuddiesRoute.openFromMenu { thirdNavRow }
        assertEquals("matches_screen", activity.intent.getStringExtra("screenType"))
        // The matches row shows the matches and likes tabs; the matches are the first.
        val tabs = activity.supportFragmentManager.findFragmentByTag("matches") as FamilyMatchesLikesFragment
        // The first tab's page is attached asynchronously under the tag f0; waiting for it keeps
        // the cast below from failing on null.
        assertTrue(backend.awaitMain { tabs.childFragmentManager.findFragmentByTag("f0") != null })
        val matches = tabs.childFragmentManager.findFragmentByTag("f0") as FamilyMatchesFragment
        val list = matches.binding.mainList
        assertTrue(backend.awaitMain { list.childCount > 0 })
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0) as FamilyMatchViewHolder
        assertEquals("Familie Berg", row.nameView.text.toString())

        row.itemView.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals("match_profile_preview_screen", profile.getStringExtra("screenType"))
        // The profile screen gets the matched user's id in its info bundle as an Int, though the
        // server id is read as a Long.
        assertEquals(ben.toInt(), profile.getBundleExtra("info")!!.getInt("matchUserId"))
        // The match profile offers a message, which opens the match's chat.
        val shown = BabyBuddiesRoute.openScreen<MatchProfileFragment>(profile, "matchProfilePreview")
        assertTrue(backend.awaitMain { shown.profileName == "Familie Berg" })
        val send = shown.binding.sendMessage as android.view.View
        assertEquals(android.view.View.VISIBLE, send.visibility)
        // The chat is started for a result, so it is read from nextStartedActivityForResult rather
        // than nextStartedActivity.
        send.performClick()
        val chat = shadowOf(shown.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(ben.toInt(), chat.getIntExtra("id", -1))
        val annaApi = backend.syncRetrofit(backend.token(emails[0])).create(ContentService::class.java)
        assertEquals(annaApi.getFamilyGameMatches().blockingGet().single().match_id, chat.getIntExtra("matchId", -1))

        // A match swiped away is unmatched on the server and leaves the list.
        FamilyMatchesSwipeCallback(matches, 0).onSwiped(row, ItemTouchHelper.LEFT)
        assertTrue(backend.awaitMain { list.adapter!!.itemCount == 0 })
        // Waits until the server also reports no match, not only the local list.
        assertTrue(backend.awaitMain { annaApi.getFamilyGameMatches().blockingGet().isEmpty() })
    }
}
