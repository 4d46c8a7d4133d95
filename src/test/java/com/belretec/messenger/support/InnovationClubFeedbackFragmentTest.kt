/*
 * Tests the innovation club's feedback screen, reached through the club's deep link and its "Give
 * feedback" row. It checks that the screen shows the post the server holds. It also checks that a
 * comment and a like sent from the screen are stored on the server for the signed-in user, and
 * that a long press deletes only that user's own comment. Each test seeds its own post and reads
 * the result back from the feedback endpoint with the user's token.
 */
package com.belretec.messenger.support

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The innovation club list's "Give feedback" row opens the feedback post that the server holds; a comment
 * and a reaction sent from it reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class InnovationClubFeedbackFragmentTest {

    /**
     * A concrete subclass of BaseNavigationActivity is declared so that Robolectric can build it
     * as the deep link's starting activity.
     */
    class NavigationHost : BaseNavigationActivity()

    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theFeedbackRowShowsThePostAndSendsACommentAndAReaction() {
        backend.addUser()
        backend.signIn()
        /**
         * Seeds post 5 with no comments, so the first comment sent becomes the only row.
         */
        backend.post("/_stub/feedback-post", """{"id":5,"title":"Night mode","text":"A darker screen for night feeds"}""")

        val screen = openFeedback()
        /**
         * The post loads asynchronously, so the test waits until the description matches. The view
         * may not exist yet, hence the null-safe reads.
         */
        assertTrue(backend.awaitMain { screen.findViewById<TextView>(R.id.tv_description)?.text?.toString() == "A darker screen for night feeds" })
        assertEquals("Night mode", screen.findViewById<TextView>(R.id.tv_title).text.toString())

        /**
         * The surrounding spaces are sent here, and the row below is expected to show the comment
         * trimmed.
         */
        screen.findViewById<EditText>(R.id.et_chat_box).setText("  Yes please  ")
        screen.findViewById<View>(R.id.iv_send_comment).performClick()
        val comments = screen.findViewById<RecyclerView>(R.id.rv_comments)
        assertTrue(backend.awaitMain { comments.childCount == 1 })
        assertEquals("Yes please", comments.getChildAt(0).findViewById<TextView>(R.id.tv_comment).text.toString())

        screen.findViewById<View>(R.id.iv_reaction_like_it).performClick()
        /**
         * One like from this user raises the like-it count from 0 to 1.
         */
        assertTrue(backend.awaitMain { screen.findViewById<TextView>(R.id.tv_reaction_count_like_it).text.toString() == "1" })

        // The server holds both, for this user.
        val token = backend.token("anna@example.org")
        /**
         * Reads the post as the server holds it for this user's token, independently of the
         * screen.
         */
        val post = backend.http.newCall(
            Request.Builder().url(backend.api.resolve("innovation-club/feedback")!!).header("User-Auth", "Bearer $token").build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals("Yes please", post.getAsJsonArray("comments")[0].asJsonObject.get("text").asString)
        /**
         * The like-it reaction is expected to be stored as reaction 2.
         */
        assertEquals(2, post.get("user_reaction").asInt)
    }

    @Test
    fun aLongPressDeletesOnlyTheUsersOwnComment() {
        backend.addUser()
        backend.signIn()
        // This comment belongs to user 999, not the signed-in user, so the screen must not delete
        // it.
        backend.post("/_stub/feedback-post", """{"id":5,"title":"Night mode","text":"A darker screen",
            "comments":[{"id":90,"user_id":999,"author":"Ben","text":"Great","created_at":"2026-12-01 10:00:00"}]}""")
        val screen = openFeedback()
        assertTrue(backend.awaitMain { screen.findViewById<RecyclerView>(R.id.rv_comments)?.childCount == 1 })
        val comments = screen.findViewById<RecyclerView>(R.id.rv_comments)
        screen.findViewById<EditText>(R.id.et_chat_box).setText("Mine")
        screen.findViewById<View>(R.id.iv_send_comment).performClick()
        assertTrue(backend.awaitMain { comments.childCount == 2 })

        // Another user's comment: the long press does nothing (no request, so no refusal shown).
        comments.getChildAt(0).performLongClick()
        // The user's own comment is deleted on the server, and the list shows what is left.
        comments.getChildAt(1).performLongClick()
        // Only the user's own comment is removed, leaving Ben's as the single row.
        assertTrue(backend.awaitMain { comments.childCount == 1 })
        assertEquals("Great", comments.getChildAt(0).findViewById<TextView>(R.id.tv_comment).text.toString())
        // No toast was shown, so no delete request was refused.
        assertNull(ShadowToast.getLatestToast())
        val token = backend.token("anna@example.org")
        val post = backend.http.newCall(
            Request.Builder().url(backend.api.resolve("innovation-club/feedback")!!).header("User-Auth", "Bearer $token").build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // The server keeps only Ben's comment, which confirms the delete reached it.
        assertEquals(listOf("Great"), post.getAsJsonArray("comments").map { it.asJsonObject.get("text").asString })
    }

    /** Opens the club from its link and taps its "Give feedback" row. */
    private fun openFeedback(): ModularScreenHolderActivity {
        // The activity is only built, not set up. It serves just as the context the router starts
        // the club from.
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "nurseryapp://innovationclub", null, false)
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.innovation_items_list)
        // Waits for the club's three rows, and then the second row, at index 1, is tapped as the
        // feedback row.
        backend.awaitMain { list.childCount == 3 }
        list.getChildAt(1).performClick()
        return screen
    }
}
