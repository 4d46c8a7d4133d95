package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.ApiServiceProvider
import com.belretec.messenger.support.AuthHeaderInterceptor
import com.belretec.messenger.support.LoginRepository
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.newBuilderWithEntry
import com.belretec.messenger.support.saveUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The notification list from stubs.AppBackend, and marking one read. */
@RunWith(RobolectricTestRunner::class)
class MainNotificationViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = AppBackend()
    private lateinit var service: ContentService

    @Before
    fun start() {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        val api = backend.start(0).toHttpUrl()
        System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        fun post(path: String, json: String) = OkHttpClient().newCall(Request.Builder().url(api.resolve(path)!!)
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
        post("/_stub/users", """{"email":"anna@example.org","password":"secret1"}""")
        post("/_stub/notifications", """{"email":"anna@example.org","notifications":[{"title":"Your box ships today"},{"title":"New article"}]}""")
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
    fun aNotificationMarkedReadLeavesTheUnreadCount() {
        val repository = NotificationRepository(service)
        val viewModel = MainNotificationViewModel(repository)
        viewModel.loadNotifications()
        awaitMain { viewModel.notification.value != null }
        val list = viewModel.notification.value!!
        assertEquals(listOf("New article", "Your box ships today"), list.map { it.title })
        assertFalse(viewModel.isLoading.value!!.peekContent())
        assertEquals(2, service.getNotificationCount().blockingGet().data!!.count)

        runBlocking { repository.markNotificationAsRead(list[0].id.toString()).getOrThrow() }

        assertEquals(1, service.getNotificationCount().blockingGet().data!!.count)
        viewModel.loadNotifications()
        awaitMain { viewModel.notification.value!![0].seen == true }
        assertEquals(listOf(true, false), viewModel.notification.value!!.map { it.seen })
    }
}
