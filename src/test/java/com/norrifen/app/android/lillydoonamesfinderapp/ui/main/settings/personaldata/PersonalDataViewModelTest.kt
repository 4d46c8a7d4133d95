package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.personaldata

import android.os.Looper
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend

/** The personal-data screen's load of the current user, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataViewModelTest {

    private val backend = AppBackend()
    private lateinit var api: HttpUrl

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        api = backend.start(0).toHttpUrl()
        OkHttpClient().newCall(
            Request.Builder().url(api.resolve("/_stub/users")!!).post(
                """{"email":"anna@example.org","password":"secret1","firstname":"Anna","lastname":"Meyer"}"""
                    .toRequestBody("application/json".toMediaType())
            ).build()
        ).execute().close()
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        backend.shutdown()
    }

    private fun login(): String = OkHttpClient().newCall(
        Request.Builder().url(api.resolve("user/login")!!)
            .header("Authorization", Credentials.basic("anna@example.org", "secret1"))
            .post(ByteArray(0).toRequestBody()).build()
    ).execute().use {
        Regex("\"access_token\"\\s*:\\s*\"([^\"]+)\"").find(it.body!!.string())!!.groupValues[1]
    }

    private fun load(token: String): PersonalDataViewModel {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("User-Auth", "Bearer $token").build())
        }.build()
        val viewModel = PersonalDataViewModel(
            NotificationRepository(
                Retrofit.Builder().baseUrl(api).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .build().create(ContentService::class.java)
            )
        )
        viewModel.loadCurrentUser()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun theSignedInUserIsDelivered() {
        val viewModel = load(login())

        val user = viewModel.userEvents.value!!.take() as CurrentUserData
        assertEquals("Anna", user.firstname)
        assertEquals("Meyer", user.lastname)
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
        assertNull(viewModel.errorEvents.value)
    }

    @Test
    fun anUnknownTokenIsAnError() {
        val viewModel = load("not-a-token")

        assertEquals(401, (viewModel.errorEvents.value!!.take() as ErrorMessage).code)
        assertNull(viewModel.userEvents.value)
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
    }
}
