package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        backend.post(
            "/_stub/content-wall/articles",
            """[{"id":"a1","type":"MagazinePage","title":"Sleeping through the night"},
                {"id":"a3","type":"MagazinePage","title":"First steps","sub_category":"toddler-life"},
                {"id":"x1","type":"Poll","title":"A type the wall has no card for"}]"""
        )
    }

    @After
    fun stop() = backend.shutdown()

    private fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun exploreShowsTheCategoriesAndACategoryNarrowsTheArticles() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_screen
        shadowOf(Looper.getMainLooper()).idle()
        val wall = (home.supportFragmentManager.fragments.single() as ContentWallFragment2).childFragmentManager.fragments.single() as ContentWallFragment
        wall.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        val explore = wall.childFragmentManager.findFragmentByTag("ContentWallExploreFragment")!!.requireView()
        val categories = explore.findViewById<RecyclerView>(R.id.filterList)
        val articles = explore.findViewById<RecyclerView>(R.id.mainList)
        backend.awaitMain { texts(articles, R.id.cw_article_title).size == 2 }
        assertEquals(listOf("All", "Toddler life"), texts(categories, R.id.name))
        assertEquals(listOf("Sleeping through the night", "First steps"), texts(articles, R.id.cw_article_title))

        categories.getChildAt(1).performClick()
        backend.awaitMain { texts(articles, R.id.cw_article_title).size == 1 }
        assertEquals(listOf("First steps"), texts(articles, R.id.cw_article_title))
    }
}
