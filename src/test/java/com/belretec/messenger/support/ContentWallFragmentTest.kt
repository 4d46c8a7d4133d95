package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home's content-wall tab against stubs.ContentWall: the holder opens the wall, which greets the user
 * and shows the feed tab with the articles the server holds for everyone; a tap opens an article's details,
 * as an article link does by id, a ticked bookmark goes to the server and the database.
 */
@RunWith(RobolectricTestRunner::class)
class ContentWallFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.signInWithArticles(
            """[{"id":"a1","type":"MagazinePage","title":"Sleeping through the night","text":"Babies sleep in cycles."},
                {"id":"a2","type":"MagazinePage","title":"The third trimester","user_types":["pregnant"]}]"""
        )
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theHomeTabShowsTheFeedAndATapOpensTheArticle() {
        // Home opens on its first tab: the wall shows from the start.
        val screen = ContentWallScreen()
        val wall = screen.wall
        val tabs = wall.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("For you", "Explore"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Anna", wall.requireView().findViewById<TextView>(R.id.greetings).text.toString())

        val list = screen.awaitFeed(backend)
        assertEquals(listOf("Sleeping through the night"), articleTitles(list))

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val details = screen.holder.childFragmentManager.fragments.last()
        assertTrue(details is ContentWallDetailFragment)
        assertEquals("Babies sleep in cycles.", details.requireView().findViewById<TextView>(R.id.detail_text).text.toString())

        // System back closes the article, not the app (the tab's holder is home's primary navigation fragment).
        screen.holder.requireActivity().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.holder.childFragmentManager.fragments.last() is ContentWallFragment)
        assertFalse(screen.holder.requireActivity().isFinishing)
    }

    @Test
    fun anArticleLinkOpensTheArticlesDetailsAndAnUnknownIdShowsTheError() {
        val home = ContentWallScreen().home
        val open = { link: String ->
            DeepLinkRouter().route(home, link, null, false)
            val started = shadowOf(home).nextStartedActivity
            assertEquals(ModularScreenHolderActivity::class.java.name, started.component!!.className)
            Robolectric.buildActivity(ModularScreenHolderActivity::class.java, started).setup().get()
        }
        val article = open("nurseryapp://article/a1")
        backend.awaitMain { article.findViewById<TextView>(R.id.detail_text)?.text?.isNotEmpty() == true }
        assertEquals("Sleeping through the night", article.findViewById<TextView>(R.id.detail_title).text.toString())
        assertEquals("Babies sleep in cycles.", article.findViewById<TextView>(R.id.detail_text).text.toString())

        val unknown = open("nurseryapp://article/zz")
        assertEquals("No such article zz", awaitSnackbar(unknown.window.decorView).text)
    }

    @Test
    fun aTickedBookmarkIsKeptByTheServerAndInTheDatabase() {
        val screen = ContentWallScreen()
        val list = screen.awaitFeed(backend)
        // The feed's start syncs the stored bookmarks to the server's (none yet); a sync ending after the tap would drop it.
        SignedInBackend.awaitBackgroundIdle()
        shadowOf(Looper.getMainLooper()).idle()

        list.getChildAt(0).findViewById<View>(R.id.cw_article_bookmark).performClick()
        val service = backend.contentService()
        val onServer = { runBlocking { service.getContentWallBookmarked().body().orEmpty().map { it.id } } }
        backend.awaitMain { onServer() == listOf("a1") }
        assertEquals(listOf("a1"), onServer())
        val stored = { runBlocking { withTimeoutOrNull(1000) { screen.wall.getViewModel().contentWallRepository.getBookmarks().first() }.orEmpty().map { it.id } } }
        backend.awaitMain { stored() == listOf("a1") }
        assertEquals(listOf("a1"), stored())
    }
}
