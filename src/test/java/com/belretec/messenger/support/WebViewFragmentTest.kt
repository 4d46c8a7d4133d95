package com.belretec.messenger.support

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web.WebViewViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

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

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = AppBackend()
    private lateinit var service: ContentService

    @Before
    fun start() {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        val api = backend.start(0).toHttpUrl()
        System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        OkHttpClient().newCall(Request.Builder().url(api.resolve("/_stub/users")!!)
            .post("""{"email":"anna@example.org","password":"secret1"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val login = LoginViewModel(LoginRepository(ApiServiceProvider(context)))
        login.login(context, "anna@example.org", "secret1")
        awaitMain { login.loginSuccess.value != null }
        saveUserProfile(login.loginSuccess.value as CurrentUserData)
        val builder = RetrofitBuilder()
        builder.baseUrl("https://app.example/web/api/")
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(context, "")).build())
        service = builder.build().create(ContentService::class.java)
    }

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
        backend.shutdown()
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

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
        awaitMain { viewModel.loading.value?.peekContent() == false }

        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("https://shop.example/offers", shadowOf(webView).lastLoadedUrl)
        // The signed-in user's session cookie came with it.
        assertTrue(viewModel.pageEvent.value!!.peekContent()!!.cookie!!.isNotEmpty())
    }
}
