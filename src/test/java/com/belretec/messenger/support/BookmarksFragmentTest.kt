package com.belretec.messenger.support

import android.os.Looper
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The wall's bookmarks from its toolbar icon against stubs.ContentWall: the list shows the articles the
 * user bookmarked on the server; an unticked bookmark leaves the server.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarksFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        backend.post(
            "/_stub/content-wall/articles",
            """[{"id":"a1","type":"Article","title":"Sleeping through the night"},
                {"id":"a2","type":"Article","title":"First steps"}]"""
        )
        backend.contentService().bookmarkContentWallItem("a1").blockingGet()
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun theToolbarsBookmarksShowTheBookmarkedArticles() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_screen
        shadowOf(Looper.getMainLooper()).idle()
        val holder = home.supportFragmentManager.fragments.single() as ContentWallFragment2
        val wall = holder.childFragmentManager.fragments.single() as ContentWallFragment

        wall.requireView().findViewById<android.view.View>(R.id.rightButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bookmarks = holder.childFragmentManager.fragments.last() as BookmarksFragment
        val list = bookmarks.requireView().findViewById<RecyclerView>(R.id.mainList)
        backend.awaitMain { articleTitles(list).isNotEmpty() }
        assertEquals(listOf("Sleeping through the night"), articleTitles(list))

        list.getChildAt(0).findViewById<CheckBox>(R.id.cw_article_bookmark).performClick()
        val service = backend.contentService()
        val onServer = { runBlocking { service.getContentWallBookmarked().body().orEmpty().map { it.id } } }
        backend.awaitMain { onServer().isEmpty() && articleTitles(list).isEmpty() }
        assertEquals(emptyList<String>(), onServer())
        assertEquals(emptyList<String>(), articleTitles(list))
    }
}
