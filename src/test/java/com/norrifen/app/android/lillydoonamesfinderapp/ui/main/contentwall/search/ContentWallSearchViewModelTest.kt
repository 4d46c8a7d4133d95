/*
 * Searches with ContentWallSearchViewModel over ContentWallBackend's three articles. It checks
 * that matching is by title and that a bookmark change reaches the observed results list. Every
 * wait goes through awaitMain, which throws on timeout, so each wait is itself an assertion.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.ContentWallBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search finds the articles whose titles hold the term, as stubs.AppBackend answers it. */
@RunWith(RobolectricTestRunner::class)
class ContentWallSearchViewModelTest {
    private val server = ContentWallBackend(
        """[{"id":"a1","type":"Article","title":"Sleeping through the night"},
            {"id":"a2","type":"Article","title":"Baby sleep rhythms"},
            {"id":"a3","type":"Article","title":"First steps"}]"""
    )
    private val database = server.openDatabase()

    @After
    fun stop() {
        database.close()
        server.shutdown()
    }

    @Test
    fun searchMatchesTitles() {
        val model = ContentWallSearchViewModel(server.repository, server.contentWallRepository(database))
        // The upper-case term still matches "Sleeping" and "sleep", so the match ignores case;
        // "First steps" is left out.
        model.search("SLEEP", false)
        server.awaitMain { model.searchResults.value != null }
        assertEquals(setOf("Sleeping through the night", "Baby sleep rhythms"), model.searchResults.value!!.map { it.title }.toSet())

        model.search("nothing like it", false)
        // Only an empty list ends this wait, so a term that matches nothing must clear the
        // results.
        server.awaitMain { model.searchResults.value!!.isEmpty() }
    }

    @Test
    fun aBookmarkedResultReachesTheShownList() {
        val model = ContentWallSearchViewModel(server.repository, server.contentWallRepository(database))
        model.search("first", false)
        server.awaitMain { model.searchResults.value != null }
        val shown = ArrayList<List<ContentWallItem>?>()
        // observeForever records every value, and the first one is the list before the bookmark.
        model.results.observeForever { shown.add(it) }
        server.awaitMain { shown.isNotEmpty() }

        runBlocking { model.updateBookmark(model.searchResults.value!![0], true) }
        // A second emission after the bookmark shows the change reached the shown list.
        server.awaitMain { shown.size == 2 }
        assertEquals(true, shown.last()!![0].is_saved)
    }
}
