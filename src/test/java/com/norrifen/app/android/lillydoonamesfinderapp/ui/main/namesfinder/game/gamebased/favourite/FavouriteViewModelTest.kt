/*
 * Calls `splitByGender` and `updateEmptyState` directly with hand-made sections. The repository's
 * Retrofit is built only so the view model can be constructed. The first test checks which section
 * fills each gender and that a known gender keeps the loading flag set. The second checks that
 * only unknown genders clear it.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite

import android.os.Looper
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The favourites' split by gender and the empty state: local rules, no call is made. */
@RunWith(RobolectricTestRunner::class)
class FavouriteViewModelTest {

    /**
     * No converter or call adapter is added.
     */
    private val viewModel = FavouriteViewModel(
        NotificationRepository(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ContentService::class.java))
    )

    @Test
    fun onlyTheFirstSectionOfEachKnownGenderIsShown() {
        // Kept so the test can check that the first `m` section's list is used as the same object.
        val first = NameSectionResponse("m", arrayListOf())
        // The sections are: `m` with an empty list, unknown `x`, a second `m` with null data, and
        // `mf` with null data.
        viewModel.splitByGender(arrayListOf(first, NameSectionResponse("x", arrayListOf()), NameSectionResponse("m", null), NameSectionResponse("mf", null)))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.hasMaleNames.value!!.peekContent())
        // `===` checks identity: the list is handed over, not copied, and the second `m` section
        // is ignored.
        assertTrue(viewModel.maleNames.value === first.data)
        assertFalse(viewModel.hasFemaleNames.value!!.peekContent())
        // With no `f` section, `femaleNames` is never set and the flag is false.
        assertEquals(null, viewModel.femaleNames.value)
        assertTrue(viewModel.hasMixedNames.value!!.peekContent())
        // The `mf` section's null data ends up as an empty list, while `hasMixedNames` is still
        // true.
        assertEquals(emptyList<Any>(), viewModel.mixedNames.value)

        viewModel.loadingState.value = Event(true)
        viewModel.updateEmptyState()
        shadowOf(Looper.getMainLooper()).idle()
        // A known gender is present, so `updateEmptyState` leaves the loading flag true.
        assertTrue(viewModel.loadingState.value!!.peekContent())
    }

    @Test
    fun noSectionOfAnyGenderClearsTheLoadingFlag() {
        viewModel.loadingState.value = Event(true)
        viewModel.splitByGender(arrayListOf(NameSectionResponse("other", null)))
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.updateEmptyState()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the unknown gender `other` was given, so the empty state applies and the loading
        // flag turns false.
        assertFalse(viewModel.loadingState.value!!.peekContent())
    }
}
