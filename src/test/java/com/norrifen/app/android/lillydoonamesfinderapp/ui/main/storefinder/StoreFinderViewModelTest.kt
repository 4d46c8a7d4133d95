/*
 * Tests the store finder view model against a stub HTTP backend that each test seeds with three
 * zip codes and two retailers. start posts that seed data to the backend's /_stub endpoints,
 * builds a Retrofit service on the backend's /web/api/ base, and wraps the service in the
 * repository the view model uses. Keyword searches finish asynchronously, so those tests poll the
 * main looper, while retailer searches are suspend calls run inside runBlocking. The last test
 * shuts the backend down itself, so stop wraps its own shutdown in runCatching to keep that second
 * shutdown from failing the run.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder

import android.os.Looper
import com.belretec.messenger.support.AllFeaturesRepository
import com.belretec.messenger.support.searchRetailers
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AllFeaturesService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.ZipCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The store finder's searches (zip codes by term, stores near a zip code) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class StoreFinderViewModelTest {

    private val backend = SignedInBackend(apiProperty = false)
    private lateinit var viewModel: StoreFinderViewModel

    @Before
    fun start() {
        backend.post("/_stub/zip-codes", """[{"zip_code":"10115","country_code":"DE","lat":52.532,"lng":13.384},
            {"zip_code":"10117","country_code":"DE","lat":52.517,"lng":13.388},
            {"zip_code":"80331","country_code":"DE","lat":48.137,"lng":11.575}]""")
        // Retailer 1 has one store in 10117 and one in 80331. Retailer 2 has no stores list, and
        // the radius test still expects it to appear as its own online group.
        backend.post("/_stub/retailers", """[{"id":1,"name":"Kiez Drogerie","type":"drugstore","country_code":"DE",
              "stores":[{"id":11,"zip":"10117"},{"id":12,"zip":"80331"}]},
            {"id":2,"name":"Shop online","type":"online","country_code":"DE"}]""")
        // The !! makes setup fail at once if the resolved base URL is null.
        val service = Retrofit.Builder().baseUrl(backend.api.resolve("/web/api/")!!)
            .addConverterFactory(GsonConverterFactory.create()).build().create(AllFeaturesService::class.java)
        viewModel = StoreFinderViewModel(AllFeaturesRepository(service))
    }

    @After
    fun stop() { runCatching { backend.shutdown() } }

    @Test
    fun aTypedKeywordIsTrimmedAndFindsTheZipCodesStartingWithIt() {
        viewModel.search(" 101 ")
        // The result is kept with its keyword just before it is emitted.
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds. Each round moves the main looper 100 ms forward so delayed
        // search work posted there can run, then sleeps 10 ms so background network threads get
        // time.
        while (viewModel.requestPendingSearch == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Kept under the untrimmed keyword for the next search.
        assertEquals(" 101 ", viewModel.requestPendingSearch!!.first)
        // Of the three seeded codes, only 10115 and 10117 start with the trimmed prefix 101, so
        // 80331 is left out.
        assertEquals(listOf("10115", "10117"), viewModel.requestPendingSearch!!.second!!.map { it.zip_code })
    }

    @Test
    fun aKeywordTypedOnWhileTheLookupRunsShowsNoError() {
        viewModel.search("101")
        // The first lookup's request is on its way when the next keyword comes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        // This keyword arrives before the first lookup has finished. The assertions expect only
        // the later keyword to be kept and no error event for the superseded lookup.
        viewModel.search("1011")
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.requestPendingSearch == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals("1011", viewModel.requestPendingSearch!!.first)
        assertNull(viewModel.errorEvents.value)
    }

    @Test
    fun storesNearAZipCodeComeGroupedByTypeWithOnlyTheStoresInTheRadius() = runBlocking {
        // With radius 5 from 10115, store 11 at 10117 is kept and store 12 at 80331 is dropped, so
        // the drugstore group holds one retailer with one store.
        viewModel.searchRetailers(ZipCode(zip_code = "10115", country_code = "DE"), 5)

        @Suppress("UNCHECKED_CAST")
        val groups = viewModel.searchResults.value as List<GroupedRetailers>
        // The groups are expected in the order drugstore, then online.
        assertEquals(listOf("drugstore", "online"), groups.map { it.type })
        assertEquals("Kiez Drogerie", groups[0].retailers!!.single().name)
        assertEquals(1, groups[0].retailers!!.single().stores!!.size)
    }

    @Test
    fun anUnknownZipCodeGivesNoResultsAndAnUnreachableServerAnError() = runBlocking {
        viewModel.searchRetailers(ZipCode(zip_code = "10115", country_code = "DE"), 5)
        // A refused answer (404) clears the earlier results.
        viewModel.searchRetailers(ZipCode(zip_code = "99999", country_code = "DE"), 5)
        assertNull(viewModel.searchResults.value)
        assertNull(viewModel.errorEvents.value)

        // Once the backend is stopped, the next call fails at the connection level rather than
        // with an HTTP status.
        backend.shutdown()
        viewModel.searchRetailers(ZipCode(zip_code = "10115", country_code = "DE"), 5)
        // Runs the main-looper work that publishes the failure before the results and error event
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.searchResults.value)
        assertEquals("", viewModel.errorEvents.value!!.peekContent().message)
    }
}
