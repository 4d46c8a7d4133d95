package com.norrifen.app.android.lillydoonamesfinderapp.ui.login

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.ApiServiceProvider
import com.belretec.messenger.support.LoginRepository
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** Login through LoginViewModel, as ServiceFactory builds it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = AppBackend()
    private lateinit var api: HttpUrl
    private lateinit var viewModel: LoginViewModel

    @Before
    fun start() {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        api = backend.start(0).toHttpUrl()
        System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        post("/_stub/users", """{"email":"anna@example.org","password":"secret1","firstname":"Anna"}""")
        viewModel = LoginViewModel(LoginRepository(ApiServiceProvider(context)))
    }

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
        backend.shutdown()
    }

    private fun post(path: String, json: String) {
        OkHttpClient().newCall(
            Request.Builder().url(api.resolve(path)!!).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    /** Runs the main looper until the view model has settled (loading back to false). */
    private fun awaitLoadingEnd() {
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.loadingState.value?.peekContent() != false && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun goodLoginYieldsTheUserAndKeepsItsToken() {
        viewModel.login(context, "anna@example.org", "secret1")
        awaitLoadingEnd()

        val user = viewModel.loginSuccess.value as CurrentUserData
        assertEquals("Anna", user.firstname)
        assertEquals(user.access_token, PreferenceStore.getPref("", "user_access_token"))
        assertNull(viewModel.loginError.value)
    }

    @Test
    fun wrongPasswordReachesTheErrorPathWithTheServersMessage() {
        viewModel.login(context, "anna@example.org", "wrong")
        awaitLoadingEnd()

        assertNull(viewModel.loginSuccess.value)
        assertEquals("Wrong email or password", viewModel.loginError.value!!.peekContent())
    }

    @Test
    fun emptyPasswordIsRefusedBeforeAnyCall() {
        viewModel.login(context, "anna@example.org", "")

        assertEquals(context.getString(R.string.password_weak_login), viewModel.loginError.value!!.peekContent())
        // Loading never started: no request was made.
        assertNull(viewModel.loadingState.value)
        assertNull(viewModel.loginSuccess.value)
    }

    @Test
    fun registerRefusesAnInvalidEmailAndThenRegistersThroughTheServer() {
        viewModel.country = com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse(1, "Germany", "DE")
        viewModel.register(context, "Ben", "Berg", "ben-at-example", "secret22")
        assertEquals(context.getString(R.string.norrifen_app_register_email_invalid), viewModel.registerError.value!!.peekContent())
        assertNull(viewModel.loadingState.value)

        viewModel.register(context, "Ben", "Berg", "ben@example.org", "secret22")
        awaitLoadingEnd()
        assertTrue(viewModel.registerSuccess.value != null)

        // The new account logs in.
        viewModel.login(context, "ben@example.org", "secret22")
        viewModel.loadingState.value = null
        awaitLoadingEnd()
        assertEquals("Ben", (viewModel.loginSuccess.value as CurrentUserData).firstname)
    }
}
