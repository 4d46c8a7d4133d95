/*
 * Checks the bookmarks fragment reached from the content wall's toolbar, using a backend seeded
 * with two articles, one of them bookmarked before each test. Lists and server state update
 * asynchronously. Each step therefore waits with awaitMain on the shown titles or the server's
 * bookmarks before asserting. The second test opens each row's details and goes back before
 * tapping the next row.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wall's bookmarks from its toolbar icon against stubs.ContentWall: the list shows the articles the
 * user bookmarked on the server; an unticked bookmark leaves the server; a row's tap opens its article's details.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.signInWithArticles(
            """[{"id":"a1","type":"Article","title":"Sleeping through the night"},
                {"id":"a2","type":"Article","title":"First steps"}]"""
        )
        // Only a1 is bookmarked at first; blockingGet waits for the server, so the bookmark exists
        // before any screen opens.
        backend.contentService().bookmarkContentWallItem("a1").blockingGet()
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun theToolbarsBookmarksShowTheBookmarkedArticles() {
        val bookmarks = ContentWallScreen().tapToolbar(R.id.rightButton) as BookmarksFragment
        val list = bookmarks.requireView().findViewById<RecyclerView>(R.id.mainList)
        backend.awaitMain { articleTitles(list).isNotEmpty() }
        assertEquals(listOf("Sleeping through the night"), articleTitles(list))

        // Unticking the row's checkbox removes the bookmark. The wait needs both the server list
        // and the shown list to be empty, because either may update first.
        list.getChildAt(0).findViewById<CheckBox>(R.id.cw_article_bookmark).performClick()
        val service = backend.contentService()
        // Reads the server's bookmark ids through the suspending API; a missing body counts as no
        // bookmarks.
        val onServer = { runBlocking { service.getContentWallBookmarked().body().orEmpty().map { it.id } } }
        backend.awaitMain { onServer().isEmpty() && articleTitles(list).isEmpty() }
        assertEquals(emptyList<String>(), onServer())
        assertEquals(emptyList<String>(), articleTitles(list))
    }

    @Test
    fun eachBookmarkedArticlesRowOpensItsDetails() {
        // Adding a2 gives two rows. Their order is not assumed: each title's position is looked
        // up.
        backend.contentService().bookmarkContentWallItem("a2").blockingGet()
        val screen = ContentWallScreen()
        val list = (screen.tapToolbar(R.id.rightButton) as BookmarksFragment).requireView().findViewById<RecyclerView>(R.id.mainList)
        backend.awaitMain { articleTitles(list).size == 2 }
        for (title in listOf("Sleeping through the night", "First steps")) {
            // indexOf turns the title into a child position, which holds while both rows are laid
            // out.
            list.getChildAt(articleTitles(list).indexOf(title)).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The details are the last fragment in the holder's child manager; pressing back
            // removes them before the next row is tapped.
            val details = screen.holder.childFragmentManager.fragments.last()
            assertTrue(details is ContentWallDetailFragment)
            assertEquals(title, details.requireView().findViewById<TextView>(R.id.detail_title).text.toString())
            screen.holder.requireActivity().onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
