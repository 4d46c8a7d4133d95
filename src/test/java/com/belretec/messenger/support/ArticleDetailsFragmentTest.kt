/*
 * Opens a help-centre article from a search result and checks its content, its feedback flow and
 * what the server records. setUp sets up the messenger with the help centre on and seeds one
 * category and one article whose title holds the searched word. The test clicks the first result,
 * answers No, sends a comment and then closes the article, with idleUntil waiting on each view
 * change before the next step. reactions() reads the recorded events back through the admin URL,
 * so the test checks the order and content of what the screen sent, not only its views.
 */
package com.belretec.messenger.support

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.R
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ChatServer

/** A help-centre article, opened from a search result on the chat's host, against stubs.ChatServer's knowledge base. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsFragmentTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.initMessenger("mt-article", helpCentre = true)
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        chat.seedArticle("a1", "Where is my parcel?", "c1", body = "<p>Follow the link in your email.</p>")
    }

    @After
    fun tearDown() = chat.close()

    /**
     * A blocking GET on the admin reactions endpoint; use closes the response, and each array
     * element is read as a JSON object.
     */
    private fun reactions() = chat.okHttp.newCall(Request.Builder().url(chat.adminUrl + "_stub/kb/reactions").build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonArray.map { r -> r.asJsonObject } }

    @Test
    fun aSearchResultOpensItsArticleWhichTakesFeedbackAndAComment() {
        val activity = ChatRoute.search("parcel")
        val host = ChatRoute.host(activity)
        val list = activity.findViewById<RecyclerView>(R.id.articleList)
        // Waits until the search has bound at least one row, because row 0 is clicked next.
        idleUntil { list.childCount >= 1 }

        list.getChildAt(0).performClick()
        idleUntil { activity.findViewById<TextView?>(R.id.articleTitle)?.text?.isNotEmpty() == true }
        // The router's last screen is article a1, so the click navigated to that article.
        assertEquals(HelpArticle("a1"), host.conversationEventHandler.router.navigator!!.screens.last())
        assertEquals("Where is my parcel?", activity.findViewById<TextView>(R.id.articleTitle).text.toString())
        assertEquals("Follow the link in your email.", activity.findViewById<TextView>(R.id.articleBody).text.toString().trim())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dixaArticleFeedback).visibility)

        // "No" asks for a comment; the comment is sent and thanked for.
        activity.findViewById<View>(R.id.noButton).performClick()
        // The comment form appears only after No, so the wait keeps the text from being typed into
        // a hidden field.
        idleUntil { activity.findViewById<View>(R.id.dixaArticleComment).visibility == View.VISIBLE }
        activity.findViewById<EditText>(R.id.commentInput).setText("The link has expired")
        activity.findViewById<View>(R.id.sendCommentButton).performClick()
        idleUntil { activity.findViewById<View>(R.id.dixaArticleComment).visibility == View.GONE }
        assertEquals("Thank you for your feedback", activity.findViewById<TextView>(R.id.feedbackQuestion).text.toString())

        val taken = reactions()
        // Three events in order: the view on opening, the NEGATIVE feedback from No, then the
        // comment with its text.
        assertEquals(listOf("articleView", "articleFeedback", "articleComment"), taken.map { it["kind"].asString })
        assertTrue(taken.all { it["articleId"].asString == "a1" })
        assertEquals("NEGATIVE", taken[1]["reaction"].asString)
        assertEquals("The link has expired", taken[2]["text"].asString)

        // Close goes back to the search.
        activity.findViewById<View>(R.id.closeButton).performClick()
        // Waits until the Article fragment is gone; the Search fragment must then be resumed
        // again.
        idleUntil { host.childFragmentManager.findFragmentByTag("Article") == null }
        assertTrue(host.childFragmentManager.findFragmentByTag("Search")!!.isResumed)
    }
}
