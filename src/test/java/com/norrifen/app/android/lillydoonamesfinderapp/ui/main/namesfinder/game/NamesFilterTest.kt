/*
 * Seeds four names with gender, origin and, for one, a `top_last_year` flag.
 * `FurtherFilterViewModel` loads the origins, and `GameFilterViewModel` counts the names for each
 * selection. A filter is then saved through `changeFilter`, and the test checks that `loadGame`
 * and `loadFilters` follow it. No Rx plugins are set here; the backend is built with `syncRx =
 * true`, and idling the main looper delivers each result.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

import android.os.Looper
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.furtherfilter.FurtherFilterViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterViewModel
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game filter through GameFilterViewModel, FurtherFilterViewModel and GameViewModel against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class NamesFilterTest {

    private lateinit var backend: NamesBackend

    @Before
    fun setUp() {
        backend = NamesBackend(syncRx = true)
        backend.addUser("anna@example.org", "Anna")
        backend.post(
            "/_stub/names",
            """[{"id":1,"name":"Ada","gender":"f","origin":"English"},{"id":2,"name":"Bo","gender":"m","origin":"Swedish"},
               {"id":3,"name":"Annabella","gender":"f","origin":"Italian","top_last_year":true},{"id":4,"name":"Kim","gender":"mf","origin":"English"}]"""
        )
    }

    @After
    fun tearDown() = backend.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCountFollowsTheSelectionAndTheSavedFilterShapesTheGame() {
        val repository = backend.repository("anna@example.org")
        val countries = FurtherFilterViewModel(repository)
        countries.loadCountries()
        idle()
        // Each origin appears once, in first-seen order: English belongs to both Ada and Kim but
        // is listed once.
        assertEquals(listOf("English", "Swedish", "Italian"), countries.children.value!!.map { it.origin })

        val filter = GameFilterViewModel(repository)
        filter.gender = "f"
        filter.onlyTopLastYear = false
        filter.applyFilters()
        idle()
        // Gender `f` without the top flag counts Ada and Annabella, which gives 2. Kim's `mf` is
        // not counted as `f`.
        assertEquals(2, filter.namesCount.value!!.peekContent())

        // The selection holds the child object from `countries`, found by its origin.
        filter.selectedCountries.add(countries.children.value!!.first { it.origin == "English" })
        filter.applyFilters()
        idle()
        // With English added, only Ada is left, which gives 1.
        assertEquals(1, filter.namesCount.value!!.peekContent())

        // Saved as the filter screen sends it, the filter decides which names the game serves.
        repository.api.changeFilter(
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("gender", "f")
                .addFormDataPart("lastname", "Berg").addFormDataPart("only_common", "0")
                .addFormDataPart("only_top_last_year", "1").build()
        ).blockingGet()
        val game = GameViewModel(repository)
        game.loadGame()
        idle()
        // Saved gender `f` plus `only_top_last_year` 1 leaves only Annabella, id 3. The saved last
        // name and `only_common` 0 don't narrow it further.
        assertEquals(listOf("3"), game.nameIds)
        filter.loadFilters()
        idle()
        // The saved filter comes back from `loadFilters`, with the `"1"` sent in the form read
        // back as the integer 1.
        assertEquals("Berg", filter.filters.value!!.peekContent().lastname)
        assertEquals(1, filter.filters.value!!.peekContent().only_top_last_year)
    }
}
