/*
 * Drives the content wall's search end to end under Robolectric. The backend is signed in with
 * three articles, then the search screen is opened from the wall's left toolbar button, a term is
 * typed and a result is tapped. Before waiting, the test moves the main looper's clock forward,
 * then waits for the backend's answer and checks the matching titles and the details that open.
 * The backend belongs to each test instance and is shut down after each test, so no articles carry
 * over between tests.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The wall's search from its toolbar icon against stubs.ContentWall: a typed term shows the articles
 * whose titles hold it, and a tapped result opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class ContentWallSearchFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        // Only a1 and a2 contain "sleep" in their titles, ignoring case. Only a1 has a text body,
        // which gives the details screen something to show.
        backend.signInWithArticles(
            """[{"id":"a1","type":"Article","title":"Sleeping through the night","text":"Babies sleep in cycles."},
                {"id":"a2","type":"Article","title":"Baby sleep rhythms"},
                {"id":"a3","type":"Article","title":"First steps"}]"""
        )
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun theToolbarsSearchFindsArticlesByTitle() {
        val screen = ContentWallScreen()
        val search = screen.tapToolbar(R.id.leftButton) as ContentWallSearchFragment
        val results = search.requireView().findViewById<RecyclerView>(R.id.rv_results)

        // The term is upper case while the titles say "Sleeping" and "sleep", so the two expected
        // results show that matching ignores case.
        search.requireView().findViewById<EditText>(R.id.et_search).setText("SLEEP")
        // Moves the main looper's clock 600 ms forward so that work posted with a delay after
        // typing can run before the wait starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        backend.awaitMain { articleTitles(results).size == 2 }
        assertEquals(setOf("Sleeping through the night", "Baby sleep rhythms"), articleTitles(results).toSet())

        // articleTitles keeps only rows that have a title view, in child order. Its index matches
        // the child index only while every row is an article card.
        results.getChildAt(articleTitles(results).indexOf("Sleeping through the night")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = screen.holder.childFragmentManager.fragments.last()
        assertTrue(details is ContentWallDetailFragment)
        assertEquals("Babies sleep in cycles.", details.requireView().findViewById<TextView>(R.id.detail_text).text.toString())
    }
}
