/*
 * Walks one view model through three form states, calling `validateForm()` after each change and
 * reading `canSubmit`. The repository's Retrofit needs only a valid base URL to be built.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas

import com.belretec.messenger.support.InnovationClubRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.InnovationClubService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/** A new idea can be sent once it has a name that is not blank; the description doesn't decide. */
class InnovationClubNewIdeaViewModelTest {
    private val viewModel = InnovationClubNewIdeaViewModel(
        InnovationClubRepository(Retrofit.Builder().baseUrl("http://localhost/web/api/").build().create(InnovationClubService::class.java))
    )

    @Test
    fun onlyANonBlankNameAllowsTheSubmit() {
        viewModel.hasDescription = true
        viewModel.ideaDescription = "A pram light"
        viewModel.validateForm()
        // A description alone, with `hasName` never set, does not allow the submit.
        assertFalse(viewModel.canSubmit.value)

        viewModel.hasName = true
        viewModel.ideaName = "   "
        viewModel.validateForm()
        // A name of spaces only counts as blank.
        assertFalse(viewModel.canSubmit.value)

        viewModel.ideaName = " Light "
        viewModel.hasDescription = false
        viewModel.ideaDescription = null
        viewModel.validateForm()
        // A padded name passes even with the description cleared to null.
        assertTrue(viewModel.canSubmit.value)
    }
}
