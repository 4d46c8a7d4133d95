package com.belretec.messenger.support

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AuthService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** Login and the current user through the app's own clients, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceProviderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = AppBackend()

    @Before
    fun start() {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        val api = backend.start(0).toHttpUrl()
        System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        val seed = """{"email":"anna@example.org","password":"secret1","firstname":"Anna","has_storefinder_feature":true}"""
        OkHttpClient().newCall(
            Request.Builder().url(api.resolve("/_stub/users")!!).post(seed.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
        backend.shutdown()
    }

    /** The content client as ServiceFactory builds it, with the app's headers. */
    private fun contentService(): ContentService {
        val builder = RetrofitBuilder()
        builder.baseUrl("https://app.example/web/api/")
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(context, "")).build())
        return NotificationRepository(builder.build().create(ContentService::class.java)).api
    }

    @Test
    fun loginStoresTheTokenThatThenGivesTheCurrentUser() {
        val auth = ApiServiceProvider(context).createAuthService("anna@example.org", "secret1") as AuthService
        val login = runBlocking { auth.login() }

        assertTrue(login.isSuccessful)
        val user = login.body()!!.data!!
        assertEquals("anna@example.org", user.email)
        assertEquals(user.access_token, PreferenceStore.getPref("", "user_access_token"))

        val current = contentService().getCurrentUser().blockingGet().data!!
        assertEquals("Anna", current.firstname)
        assertEquals(true, current.has_storefinder_feature)
    }

    @Test
    fun wrongPasswordAndMissingTokenReachTheErrorPath() {
        val auth = ApiServiceProvider(context).createAuthService("anna@example.org", "wrong") as AuthService
        val login = runBlocking { auth.login() }
        assertFalse(login.isSuccessful)
        assertEquals(401, login.code())
        assertEquals("", PreferenceStore.getPref("", "user_access_token"))

        contentService().getCurrentUser().test().await().assertError { it is HttpException && it.code() == 401 }
        val marked = runBlocking { NotificationRepository(contentService()).markNotificationAsRead("7") }
        assertTrue(marked.exceptionOrNull() is HttpException)
    }
}
