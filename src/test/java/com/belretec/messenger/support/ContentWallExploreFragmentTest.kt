/*
 * Robolectric test of the content wall's explore tab, with three seeded articles: a plain one, one
 * with a sub-category and one of type Poll. It selects the second tab and idles the main looper so
 * the tab's fragment is attached. Then it reads the category and article lists once the articles
 * have loaded.
 */
package com.belretec.messenger.support

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wall's explore tab against stubs.ContentWall: the categories the user's articles fall in, all
 * the articles of the types it has cards for first, and a category's tap narrows them to it.
 */
@RunWith(RobolectricTestRunner::class)
class ContentWallExploreFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.signInWithArticles(
            """[{"id":"a1","type":"MagazinePage","title":"Sleeping through the night"},
                {"id":"a3","type":"MagazinePage","title":"First steps","sub_category":"toddler-life"},
                {"id":"x1","type":"Poll","title":"A type the wall has no card for"}]"""
        )
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun exploreShowsTheCategoriesAndACategoryNarrowsTheArticles() {
        val wall = ContentWallScreen().wall
        wall.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        val explore = wall.childFragmentManager.findFragmentByTag("ContentWallExploreFragment")!!.requireView()
        val categories = explore.findViewById<RecyclerView>(R.id.filterList)
        val articles = explore.findViewById<RecyclerView>(R.id.mainList)
        // Two, not three: the Poll article has no card and is left out.
        backend.awaitMain { articleTitles(articles).size == 2 }
        // "All" leads, then the sub-category toddler-life, shown as "Toddler life".
        assertEquals(listOf("All", "Toddler life"), articleTitles(categories, R.id.name))
        assertEquals(listOf("Sleeping through the night", "First steps"), articleTitles(articles))

        // The second row is the Toddler life category, and only a3 carries that sub-category, so
        // one article remains.
        categories.getChildAt(1).performClick()
        backend.awaitMain { articleTitles(articles).size == 1 }
        assertEquals(listOf("First steps"), articleTitles(articles))
    }
}
