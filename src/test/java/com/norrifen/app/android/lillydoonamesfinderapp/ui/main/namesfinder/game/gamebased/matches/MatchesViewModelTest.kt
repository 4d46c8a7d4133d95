/*
 * The first two tests feed hand-made sections to `onMatchesLoaded` and then call
 * `checkEmptyState`. Together they cover a known gender with no names and a section of unknown
 * gender only. The third loads matches through `NamesBackend` with a token it refuses and expects
 * `errorEvent` to be set.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** Which gender rows the matches show, and when the empty state takes their place. */
@RunWith(RobolectricTestRunner::class)
class MatchesViewModelTest {

    /**
     * The application context resolves the string resource compared below.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The first two tests make no call, so this Retrofit is only needed to build the view model.
     */
    private val viewModel = MatchesViewModel(
        NotificationRepository(Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ContentService::class.java))
    )

    @Test
    fun aSectionWithoutNamesStillKeepsTheEmptyStateAway() {
        // One `f` section with null data: the girls row shows an empty list, and the boys row
        // stays hidden.
        viewModel.onMatchesLoaded(arrayListOf(NameSectionResponse("f", null)))
        viewModel.checkEmptyState(context)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.girlsVisible.value!!)
        assertFalse(viewModel.boysVisible.value!!)
        assertEquals(emptyList<Any>(), viewModel.girlsMatches.value)
        assertEquals(null, viewModel.noMatchesText.value)
        // A known gender keeps the empty state away, so `isLoading` stays true and `noMatchesText`
        // stays null.
        assertTrue(viewModel.isLoading.value!!)
    }

    @Test
    fun noKnownGenderShowsTheEmptyState() {
        viewModel.onMatchesLoaded(arrayListOf(NameSectionResponse("x", null)))
        // No looper idle follows, so these values are already set when `checkEmptyState` returns.
        viewModel.checkEmptyState(context)

        assertFalse(viewModel.isLoading.value!!)
        // The empty text is the `no_matches_text` resource, and the animation is named by its
        // asset file.
        assertEquals(context.getString(R.string.no_matches_text), viewModel.noMatchesText.value)
        assertEquals("name_finder_no_favorites_animation.json", viewModel.emptyAnimation.value)
    }

    @Test
    fun aFailedLoadPostsTheErrorForTheErrorScreen() {
        // Without a valid token stubs.AppBackend refuses user/matches.
        val backend = NamesBackend(syncRx = true)
        // `try/finally` shuts the backend down even if the assertion fails.
        try {
            val matches = MatchesViewModel(NotificationRepository(backend.syncRetrofit("not-a-token").create(ContentService::class.java)))
            matches.loadMatches(context)
            shadowOf(Looper.getMainLooper()).idle()

            // Only checks that some error was posted, not its content.
            assertNotNull(matches.errorEvent.value)
        } finally {
            backend.shutdown()
        }
    }
}
