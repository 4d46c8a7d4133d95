/*
 * Opens the help centre overview from the chat's front page. setUp starts the messenger with the
 * help centre on and adds two categories and one article on the chat server. The test taps the
 * settings button, waits for the category rows, and expands the first category. It then taps the
 * article and checks the fragment pushed on the host.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer

/** The help centre's overview, opened from the chat's front page, lists the stand-in's categories and opens their articles. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseOverviewFragmentTest {

    /**
     * A new chat server and client per test instance; tearDown closes them.
     */
    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        chat.initMessenger("mt-overview", helpCentre = true)
        // Categories are added in this order, which is the order the overview is expected to list
        // them.
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        chat.admin("_stub/kb/category", """{"id":"c2","title":"Payments"}""")
        // The only article, filed under c1, so only "Orders" has anything to expand.
        chat.seedArticle("a1", "Where is my parcel?", "c1")
    }

    @After
    fun tearDown() = chat.close()

    /**
     * Each row is cast to TextView, so the helper fails at once if a row is anything else.
     */
    private fun rows(list: RecyclerView) =
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun theFrontPagesSettingsButtonOpensTheCategoriesAndAnArticle() {
        val activity = ChatRoute.openHome().get()
        val host = ChatRoute.host(activity)

        activity.findViewById<android.view.View>(R.id.settingsButton).performClick()
        // Running the main looper lets the fragment transaction started by the click complete
        // before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.findFragmentByTag("HelpCenter") is KnowledgeBaseOverviewFragment)

        val popular = activity.findViewById<android.view.View>(R.id.overviewPopular).findViewById<RecyclerView>(R.id.overviewSectionList)
        // The categories load asynchronously, so the test idles until both rows exist.
        idleUntil { popular.childCount >= 2 }
        assertEquals(listOf("Orders", "Payments"), rows(popular))

        // A category opens to its articles; an article opens on the host.
        popular.getChildAt(0).performClick()
        // Expanding "Orders" inserts its article just below it, giving three rows with "Payments"
        // pushed to the end.
        idleUntil { popular.childCount >= 3 }
        assertEquals(listOf("Orders", "Where is my parcel?", "Payments"), rows(popular))
        popular.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The article opens as a child of the host under the tag "Article", and its id is passed
        // in the arguments.
        val article = host.childFragmentManager.findFragmentByTag("Article") as ArticleDetailsFragment
        assertEquals("a1", article.requireArguments().getString("article_id"))
    }
}
