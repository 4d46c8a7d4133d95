package com.belretec.messenger.support

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web.WebViewViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.app.Application
import dagger.hilt.android.flags.FragmentGetContextFix

/** The web screen opens the page it is given, with the session cookie fetched from stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WebViewFragmentTest.GraphApp::class)
class WebViewFragmentTest {

    /** The application side of the graph that Hilt's fragment bases read (NorrifenApp isn't the graph's owner yet). */
    class GraphApp : Application(), GeneratedComponentManager<Any> {
        private val component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }

        override fun generatedComponent(): Any = component
    }

    /** The activity side of the graph as the fragment's Hilt base reaches it. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                override fun build(): FragmentComponent = WebScope()
            }
        }

        override fun generatedComponent(): Any = component
    }

    class WebScope : FragmentComponent, GeneratedComponent, WebViewFragment_GeneratedInjector

    private val backend = SignedInBackend()
    private val service = backend.contentService()

    @Before
    fun start() {
        backend.addUser()
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theScreenLoadsTheUrlItIsOpenedWith() {
        val viewModel = WebViewViewModel(NotificationRepository(service))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + WebViewViewModel::class.java.canonicalName, viewModel)
            }
        }, false)
        val fragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString("url", "https://shop.example/offers"); putString("title", "Offers") }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        backend.awaitMain { viewModel.loading.value?.peekContent() == false }

        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://shop.example/offers", shadowOf(webView).lastLoadedUrl)
        // The signed-in user's session cookie came with it.
        assertTrue(viewModel.pageEvent.value!!.peekContent()!!.cookie!!.isNotEmpty())
    }
}
