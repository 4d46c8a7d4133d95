package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.support.SupportActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer

/** A help-centre article, opened from a search result on the chat's host, against stubs.ChatServer's knowledge base. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailsFragmentTest {

    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.seedMessenger("mt-article", helpCentre = true)
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        chat.admin(
            "_stub/kb/article",
            """{"id":"a1","title":"Where is my parcel?","body":"<p>Follow the link in your email.</p>","categoryId":"c1","author":{"id":"u1","name":"Care","avatar":"https://img.example/u1.png"}}"""
        )
        DixaMessenger.init(ApplicationProvider.getApplicationContext(), "mt-article")
    }

    @After
    fun tearDown() {
        DixaMessenger.component.close()
        chat.shutdown()
    }

    private fun reactions() = chat.okHttp.newCall(Request.Builder().url(chat.adminUrl + "_stub/kb/reactions").build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonArray.map { r -> r.asJsonObject } }

    @Test
    fun aSearchResultOpensItsArticleWhichTakesFeedbackAndAComment() = runBlocking<Unit> {
        PreferenceStore.putPref("""{"id":7,"firstname":"Ana","lastname":"Lind","email":"ana@example.com","is_guest":false}""", "pref_user_profile")
        val support = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        SupportUtils.openMessengerForUser(support)
        val intent = shadowOf(support).nextStartedActivity
        DixaMessenger.component.connect()
        withTimeout(10_000) {
            DixaMessenger.component.sessionStarter.connectionState.filter { it == RequestState.SUCCEED }.first()
        }
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.findFragmentByTag(DixaHostFragment::class.java.name) as DixaHostFragment
        host.conversationEventHandler.router.navigateTo(HelpSearch)
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.searchInput).setText("parcel")
        val list = activity.findViewById<RecyclerView>(R.id.articleList)
        idleUntil { list.childCount >= 1 }

        list.getChildAt(0).performClick()
        idleUntil { activity.findViewById<TextView?>(R.id.articleTitle)?.text?.isNotEmpty() == true }
        assertEquals(HelpArticle("a1"), host.conversationEventHandler.router.navigator!!.screens.last())
        assertEquals("Where is my parcel?", activity.findViewById<TextView>(R.id.articleTitle).text.toString())
        assertEquals("Follow the link in your email.", activity.findViewById<TextView>(R.id.articleBody).text.toString().trim())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.dixaArticleFeedback).visibility)

        // "No" asks for a comment; the comment is sent and thanked for.
        activity.findViewById<View>(R.id.noButton).performClick()
        idleUntil { activity.findViewById<View>(R.id.dixaArticleComment).visibility == View.VISIBLE }
        activity.findViewById<EditText>(R.id.commentInput).setText("The link has expired")
        activity.findViewById<View>(R.id.sendCommentButton).performClick()
        idleUntil { activity.findViewById<View>(R.id.dixaArticleComment).visibility == View.GONE }
        assertEquals("Thank you for your feedback", activity.findViewById<TextView>(R.id.feedbackQuestion).text.toString())

        val taken = reactions()
        assertEquals(listOf("articleView", "articleFeedback", "articleComment"), taken.map { it["kind"].asString })
        assertTrue(taken.all { it["articleId"].asString == "a1" })
        assertEquals("NEGATIVE", taken[1]["reaction"].asString)
        assertEquals("The link has expired", taken[2]["text"].asString)

        // Close goes back to the search.
        activity.findViewById<View>(R.id.closeButton).performClick()
        idleUntil { host.childFragmentManager.findFragmentByTag("Article") == null }
        assertTrue(host.childFragmentManager.findFragmentByTag("Search")!!.isResumed)
    }
}
