package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.ContentWallFeedFragment
import com.belretec.messenger.support.ContentWallFragment
import com.belretec.messenger.support.ContentWallFragment2
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** A video of the wall's feed (stubs.ContentWall) plays in YoutubeActivity: a tap on its card opens the player, which loads that video once ready. */
@RunWith(RobolectricTestRunner::class)
class YoutubeActivityTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        // The feed's cards load their images through Picasso.get(), which its provider sets up.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        backend.post("/_stub/content-wall/articles", """[{"id":"v1","type":"YouTubeVideo","title":"Bathing a newborn","video_id":"dQw4w9WgXcQ"}]""")
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aVideoCardOpensThePlayerOnItsVideo() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val wall = (home.supportFragmentManager.fragments.single() as ContentWallFragment2).childFragmentManager.fragments.single() as ContentWallFragment
        val feed = wall.childFragmentManager.findFragmentByTag("ContentWallFeedFragment") as ContentWallFeedFragment
        val list = feed.requireView().findViewById<RecyclerView>(R.id.mainList)
        val laidOut = { list.measure(0, 0); list.layout(0, 0, 1000, 5000); list.childCount > 0 }
        assertTrue(backend.awaitMain(laidOut))
        assertEquals("Bathing a newborn", list.getChildAt(0).findViewById<TextView>(R.id.cw_article_title).text.toString())

        list.getChildAt(0).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(YoutubeActivity::class.java.name, started.component!!.className)
        assertEquals("dQw4w9WgXcQ", started.getStringExtra("externalUrl"))

        // The player's page loads; once its script reports ready, the player loads the card's video.
        val player = Robolectric.buildActivity(YoutubeActivity::class.java, started).setup().get()
        // The player starts once the device reports a network (the connectivity callback it registered).
        val connectivity = player.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        val webView = webViewIn(player.youtubePlayer)
        assertEquals("https://www.youtube.com", shadowOf(webView).lastLoadDataWithBaseURL.baseUrl)
        (shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).sendReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("loadVideo('dQw4w9WgXcQ'"))
    }

    private fun webViewIn(view: View): WebView = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { webViewIn(view.getChildAt(it)) }.getOrNull() }
        else -> error("no web view")
    }
}
