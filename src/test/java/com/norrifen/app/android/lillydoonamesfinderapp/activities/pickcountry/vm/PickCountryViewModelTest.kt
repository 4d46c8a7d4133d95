package com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend

/** The country picker: the shop's countries from the backend, narrowed to the screen's filter. */
@RunWith(RobolectricTestRunner::class)
class PickCountryViewModelTest {

    private val backend = AppBackend()
    private lateinit var api: HttpUrl

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        api = backend.start(0).toHttpUrl()
        OkHttpClient().newCall(
            Request.Builder().url(api.resolve("/_stub/countries")!!).post(
                """[{"id":1,"name":"Deutschland","iso":"DE"},{"id":2,"name":"France","iso":"FR"},{"id":3,"name":"Italia","iso":"IT"}]"""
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

    private fun viewModel() = PickCountryViewModel(
        NotificationRepository(
            Retrofit.Builder().baseUrl(api)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build().create(ContentService::class.java)
        )
    )

    @Test
    fun loadsTheCountriesAndClearsLoading() {
        val viewModel = viewModel()

        viewModel.loadCountries()
        shadowOf(Looper.getMainLooper()).idle()

        @Suppress("UNCHECKED_CAST")
        val countries = viewModel.countries.value!!.take() as List<AvailableCountryResponse>
        assertEquals(listOf("DE", "FR", "IT"), countries.map { it.iso })
        assertEquals(false, viewModel.loading.value!!.take())
        // Only the filtered countries are offered, matched by ISO code whatever its case.
        assertEquals(listOf("France"), PickCountryViewModel.applyFilter(countries, listOf("fr")).map { it.name })
        assertEquals(3, PickCountryViewModel.applyFilter(countries, null).size)
    }

    @Test
    fun aFailedLoadOnlyClearsLoading() {
        backend.shutdown()
        val viewModel = viewModel()

        viewModel.loadCountries()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, viewModel.loading.value!!.take())
        assertEquals(null, viewModel.countries.value)
    }
}
