/*
 * Runs a video from the stubbed content wall into YoutubeActivity. The feed is seeded with one
 * YouTubeVideo article, the card's click is caught as the next started intent, and the player
 * activity is built from that intent. The player waits for two signals: a network callback and its
 * page's ready report. The test raises both by hand and idles the main looper after each so queued
 * work runs. It then checks which script call the web view was last given.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities

import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.belretec.messenger.support.ContentWallScreen
import com.belretec.messenger.support.signInWithArticles
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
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
        // This video_id is the value the card hands on as the externalUrl extra, and the value the
        // player later loads.
        backend.signInWithArticles("""[{"id":"v1","type":"YouTubeVideo","title":"Bathing a newborn","video_id":"dQw4w9WgXcQ"}]""")
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aVideoCardOpensThePlayerOnItsVideo() {
        val screen = ContentWallScreen()
        val list = screen.awaitFeed(backend)
        assertEquals("Bathing a newborn", list.getChildAt(0).findViewById<TextView>(R.id.cw_article_title).text.toString())

        list.getChildAt(0).performClick()
        // The wall's home activity only records the started intent; the test checks its target
        // class and extra before building anything.
        val started = shadowOf(screen.home).nextStartedActivity
        assertEquals(YoutubeActivity::class.java.name, started.component!!.className)
        assertEquals("dQw4w9WgXcQ", started.getStringExtra("externalUrl"))

        // The player's page loads; once its script reports ready, the player loads the card's video.
        val player = Robolectric.buildActivity(YoutubeActivity::class.java, started).setup().get()
        // The player starts once the device reports a network (the connectivity callback it registered).
        val connectivity = player.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        val webView = webViewIn(player.youtubePlayer)
        // The player page is loaded as data with this base URL, and the shadow's last
        // loadDataWithBaseURL shows it.
        assertEquals("https://www.youtube.com", shadowOf(webView).lastLoadDataWithBaseURL.baseUrl)
        (shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).sendReady()
        // Idling lets the ready handling on the main thread run before the web view's last URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The loaded URL doubles as the failure message, so a failing run shows what was loaded
        // instead.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.contains("loadVideo('dQw4w9WgXcQ'"))
    }

    /**
     * Searches the player's view tree depth-first. For a branch with no WebView, runCatching turns
     * the error into null so firstNotNullOf moves on to the next child. If none of a group's
     * children hold a WebView, firstNotNullOf throws, and an enclosing level skips that group in
     * the same way.
     */
    private fun webViewIn(view: View): WebView = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { webViewIn(view.getChildAt(it)) }.getOrNull() }
        else -> error("no web view")
    }
}
