/*
 * Tests the help centre's article search on Robolectric against a chat server seeded with one
 * category and three articles, two of which have "parcel" in their titles. search opens the search
 * screen through ChatRoute and checks that the fragment tagged Search is a SearchFragment before
 * it returns the activity. Results arrive after the screen opens, so each test waits with
 * idleUntil for either the list or the empty panel.
 */
package com.belretec.messenger.support

import android.view.View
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
import stubs.ChatServer

/** The help centre's search, opened on the chat's host as its route does, finds the stand-in's articles by title. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    /**
     * Each test instance wraps its own chat server, which tearDown closes.
     */
    private val chat = ChatClients(ChatServer())

    @Before
    fun setUp() {
        // Sets up the messenger under this id with the help centre switched on.
        chat.initMessenger("mt-search", helpCentre = true)
        // The category is posted first, since every seeded article names c1 as its category.
        chat.admin("_stub/kb/category", """{"id":"c1","title":"Orders"}""")
        for ((id, title) in listOf("a1" to "Where is my parcel?", "a2" to "Returning a parcel", "a3" to "Changing your address")) {
            chat.seedArticle(id, title, "c1", body = "Text of $title")
        }
    }

    @After
    fun tearDown() = chat.close()

    /** Opens the chat from the support screen, then the search on its host, and types [query]. */
    private fun search(query: String) = ChatRoute.search(query).also { activity ->
        assertTrue(ChatRoute.host(activity).childFragmentManager.findFragmentByTag("Search") is SearchFragment)
    }

    @Test
    fun searchShowsTheArticlesWhoseTitleHasTheWords() {
        val activity = search("parcel")
        val list = activity.findViewById<RecyclerView>(R.id.articleList)
        // Waits for at least two rows, the number of seeded titles that contain "parcel".
        idleUntil { list.childCount >= 2 }

        // mapNotNull drops any child without a title view.
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.dixaArticleTitle) }
            .map { it.text.toString() }
        // a3's title has no "parcel" in it, so only a1 and a2 are listed.
        assertEquals(listOf("Where is my parcel?", "Returning a parcel"), rows)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dixaSearchNoResults).visibility)
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        val activity = search("invoice")
        val panel = activity.findViewById<View>(R.id.dixaSearchNoResults)
        idleUntil { panel.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("No articles found for invoice", activity.findViewById<TextView>(R.id.message).text.toString())
        // The list adapter holds no items when the panel shows.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.articleList).adapter!!.itemCount)
    }
}
