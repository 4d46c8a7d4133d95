/*
 * Checks that ProfilePreviewViewModel requests family/profile/<userProfileId> and posts the
 * result. The stub knows only family 42 and answers anything else with a 404. The main looper is
 * idled after each call so that posted LiveData values are in place before the asserts.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview

import android.os.Looper
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.BabyBuddiesServer.Companion.json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The match screen's profile: the family the screen was opened for is asked for by its user id. */
@RunWith(RobolectricTestRunner::class)
class ProfilePreviewViewModelTest {

    private val server = BabyBuddiesServer { path, _ ->
        when (path) {
            "family/profile/42" -> json("""{"user_id":42,"name":"Kim","match_id":9,"is_superlike":false}""")
            else -> json("""{"message":"No such family"}""", 404)
        }
    }
    private val viewModel = ProfilePreviewViewModel(server.repository)

    @After
    fun stop() = server.shutdown()

    @Test
    fun theOpenedFamilysProfileLandsInTheUserInfo() {
        // Must be set before the call, because the id picks the requested path.
        viewModel.userProfileId = 42
        viewModel.getUserDetailsInChat()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("family/profile/42"), server.paths())
        val profile = viewModel.userInfoLiveData.value!!.peekContent()!!
        assertEquals("Kim", profile.name)
        assertEquals(9, profile.match_id)
        // Loading is off again after the fetch.
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
    }

    @Test
    fun anUnknownFamilyGivesTheMappedErrorAndClearsLoading() {
        viewModel.userProfileId = 7
        viewModel.getUserDetailsInChat()
        shadowOf(Looper.getMainLooper()).idle()

        // No profile is posted when the server answers 404.
        assertNull(viewModel.userInfoLiveData.value)
        // The exact class is compared, so a subclass of ErrorMessage would fail this check.
        assertEquals(ErrorMessage::class.java, (viewModel.profileState.value as OneShot).value!!.javaClass)
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
    }
}
