/*
 * Opens the web screen through DeepLinkRouter with an https link and checks it on
 * FragmentHolderActivity. It checks the URL the WebView loaded and the session cookie carried by
 * WebViewViewModel's page event. It also checks that a download no app can open leaves the screen
 * open. Before each test the backend adds and signs in a default user, and it is shut down after.
 */
package com.belretec.messenger.support

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.FragmentHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web.WebViewViewModel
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
 * A web link opens the web screen in FragmentHolderActivity (type 8), which loads the page with the
 * session cookie that stubs.AppBackend gives the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    /**
     * Concrete subclass of BaseNavigationActivity, used only as the context the router starts the
     * web screen from.
     */
    class NavigationHost : BaseNavigationActivity()

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser()
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aWebLinkOpensTheScreenOnItsPage() {

        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "https://shop.example/offers", "Offers", false)
        val screen = Robolectric.buildActivity(FragmentHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val fragment = screen.supportFragmentManager.findFragmentById(R.id.fragment_container) as Fragment
        // The view model is looked up with the fragment as owner, which gives the fragment's
        // instance. awaitMain waits for its first page event before the loaded URL is read.
        val viewModel = ViewModelProvider(fragment)[WebViewViewModel::class.java]
        backend.awaitMain { viewModel.pageEvent.value != null }

        val webView = screen.findViewById<WebView>(R.id.webView)
        assertEquals("https://shop.example/offers", shadowOf(webView).lastLoadedUrl)
        // The signed-in user's session cookie came with it.
        assertTrue(viewModel.pageEvent.value!!.peekContent()!!.cookie!!.isNotEmpty())
    }

    @Test
    fun aDownloadThatNoAppOpensLeavesTheScreenOpen() {
        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        DeepLinkRouter().route(home, "https://shop.example/offers", "Offers", false)
        val screen = Robolectric.buildActivity(FragmentHolderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // As on a device, an intent that no installed app takes is not started.
        shadowOf(screen.application).checkActivities(true)

        val webView = screen.findViewById<WebView>(R.id.webView)
        // Calls the WebView's registered download listener directly with a PDF URL. With
        // checkActivities on, Robolectric throws when an intent resolves to no activity, so the
        // screen staying open shows the failure is absorbed.
        shadowOf(webView).downloadListener.onDownloadStart("https://shop.example/invoice.pdf", "", "", "application/pdf", 1024)

        assertFalse(screen.isFinishing)
    }
}
