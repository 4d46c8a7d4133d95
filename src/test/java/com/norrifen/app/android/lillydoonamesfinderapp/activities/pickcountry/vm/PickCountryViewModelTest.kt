/*
 * Tests PickCountryViewModel's load against the backend's seeded countries, and its static filter.
 * The backend is built with apiProperty false and syncRx true, and the view model gets a
 * repository over the backend's synchronous Retrofit. A successful load posts all three countries
 * and loading false. A load after the backend's server is shut down posts only loading false.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry.vm

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country picker: the shop's countries from the backend, narrowed to the screen's filter. */
@RunWith(RobolectricTestRunner::class)
class PickCountryViewModelTest {

    private val backend = SignedInBackend(apiProperty = false, syncRx = true)

    @Before
    fun start() {
        backend.post(
            "/_stub/countries",
            """[{"id":1,"name":"Deutschland","iso":"DE"},{"id":2,"name":"France","iso":"FR"},{"id":3,"name":"Italia","iso":"IT"}]"""
        )
    }

    @After
    fun stop() = backend.shutdown()

    private fun viewModel() = PickCountryViewModel(NotificationRepository(backend.syncRetrofit().create(ContentService::class.java)))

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
        // A null filter keeps all three countries.
        assertEquals(3, PickCountryViewModel.applyFilter(countries, null).size)
    }

    @Test
    fun aFailedLoadOnlyClearsLoading() {
        // Shutting down the inner server makes the request fail, so the failure branch runs.
        backend.backend.shutdown()
        val viewModel = viewModel()

        viewModel.loadCountries()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, viewModel.loading.value!!.take())
        // countries stays unset rather than holding an empty list.
        assertEquals(null, viewModel.countries.value)
    }
}
