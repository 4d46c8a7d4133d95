package com.belretec.messenger.support

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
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
    private val repositoryField = MarkReadMapper::class.java.getDeclaredField("instance").apply { isAccessible = true }
    private var previousRepository: Any? = null

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        // The app keeps one content repository a process: put this test's server behind it.
        previousRepository = repositoryField.get(NotificationRepository.markReadMapper)
        repositoryField.set(NotificationRepository.markReadMapper, NotificationRepository(backend.contentService()))
        backend.post(
            "/_stub/content-wall/articles",
            """[{"id":"a1","type":"Article","title":"Sleeping through the night"},
                {"id":"a2","type":"Article","title":"First steps"}]"""
        )
        backend.contentService().bookmarkContentWallItem("a1").blockingGet()
    }

    @After
    fun stop() {
        repositoryField.set(NotificationRepository.markReadMapper, previousRepository)
        backend.shutdown()
    }

    private fun titles(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.cw_article_title).text.toString() }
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
        backend.awaitMain { titles(list).isNotEmpty() }
        assertEquals(listOf("Sleeping through the night"), titles(list))

        list.getChildAt(0).findViewById<CheckBox>(R.id.cw_article_bookmark).performClick()
        val service = backend.contentService()
        val onServer = { runBlocking { service.getContentWallBookmarked().body().orEmpty().map { it.id } } }
        backend.awaitMain { onServer().isEmpty() && titles(list).isEmpty() }
        assertEquals(emptyList<String>(), onServer())
        assertEquals(emptyList<String>(), titles(list))
    }
}
