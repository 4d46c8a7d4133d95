/*
 * Checks that an idea form which fails its check on submit sends nothing and says why through
 * `emailErrors`. The view model's `InnovationClubService` goes to the signed-in backend's API
 * address. The test fills the form, validates it, and starts listening for the first `emailErrors`
 * value before `submit()` runs. It then checks that the spinner is off and that the backend's idea
 * list is still empty.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas

import com.belretec.messenger.support.InnovationClubRepository
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.InnovationClubService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An idea whose email is given but is no address is not sent: the form marks the email. */
@RunWith(RobolectricTestRunner::class)
class InnovationClubNewIdeaEmailTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own backend, and `stop()`
     * shuts it down afterwards.
     */
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    /**
     * The base URL is the backend's `api` value as a string, so requests reach this test's
     * backend.
     */
    private fun viewModel() = InnovationClubNewIdeaViewModel(
        InnovationClubRepository(backend.retrofit(backend.api.toString()).create(InnovationClubService::class.java))
    )

    @Test
    fun anEmailThatIsNoAddressIsMarkedAndNothingIsSent() {
        val model = viewModel()
        model.hasName = true
        model.ideaName = "Night mode"
        // Only the name and the description text are set; no other form field is filled before
        // validation.
        model.ideaDescription = "anna at example"
        model.validateForm()
        val marked = runBlocking {
            // `CoroutineStart.UNDISPATCHED` runs the block at once, up to its first suspension, so
            // the collector is already waiting on `emailErrors` before `submit()` runs.
            // `Unconfined` resumes it on whichever thread emits.
            val error = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { model.emailErrors.first() }
            model.submit()
            // The Boolean result of `awaitMain` becomes `marked`, and the test requires it to be
            // true.
            backend.awaitMain { error.isCompleted }
        }
        assertTrue(marked)
        assertFalse(model.isLoading.value)
        // An empty array at `/_stub/ideas` means the backend stored no idea.
        assertEquals(0, backend.getJson("/_stub/ideas").asJsonArray.size())
    }
}
