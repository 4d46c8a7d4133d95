/*
 * Tests which endpoint NpsSurveyFeedbackViewModel.sendFeedback posts a rating comment to. start
 * points PreferenceStore at the test context with an empty cache and saves a profile with country
 * code FR, which the content-wall path uses as its last segment. viewModel builds the view model
 * on a Retrofit client for the MockWebServer and presets its screen and a score of 9. Each test
 * enqueues one empty JSON answer, runs the suspend call with runBlocking, and inspects the single
 * recorded request.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.saveUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** Where a rating's comment goes: the NPS answer of its screen, or user feedback for the profile. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyFeedbackViewModelTest {

    // The nps/* and user/feedback endpoints are not in stubs.AppBackend: every request is answered OK.
    private val server = MockWebServer()

    @Before
    fun start() {
        PreferenceStore.contextRef = WeakReference(ApplicationProvider.getApplicationContext<Context>())
        PreferenceStore.cache = ConcurrentHashMap()
        saveUserProfile(CurrentUserData.from("""{"id":1,"email":"anna@example.org","country_code":"FR"}"""))
        server.start()
    }

    @After
    fun stop() = server.shutdown()

    private fun viewModel(screen: RatingScreen) = NpsSurveyFeedbackViewModel(
        NotificationRepository(
            Retrofit.Builder().baseUrl(server.url("/web/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ContentService::class.java)
        )
    ).apply {
        // The screen and score are set before sending, because the posted body takes the score
        // from this state.
        screenState.value = screen
        scoreState.value = 9
    }

    @Test
    fun aContentWallRatingGoesToItsNpsAnswerForTheUsersCountry() {
        server.enqueue(MockResponse().setBody("{}"))

        runBlocking { viewModel(RatingScreen.CONTENT_WALL).sendFeedback("Great articles", "content") }

        // takeRequest blocks until the server has received a request and returns the first one.
        val request = server.takeRequest()
        assertEquals("/web/api/nps/content-wall-response/FR", request.path)
        val body = request.body.readUtf8()
        assertTrue(body.contains("Great articles"))
        // The score of 9 set in viewModel is expected in the body alongside the comment.
        assertTrue(body.contains("9"))
    }

    @Test
    fun aProfileRatingIsSentAsUserFeedbackWithoutScore() {
        server.enqueue(MockResponse().setBody("{}"))

        runBlocking { viewModel(RatingScreen.PROFILE).sendFeedback("Please add dark mode", "profile") }

        val request = server.takeRequest()
        assertEquals("/web/api/user/feedback", request.path)
        val body = request.body.readUtf8()
        assertTrue(body.contains("Please add dark mode"))
        // A score field would show up as name="score" in a part header, so its absence shows that
        // profile feedback is sent without the score.
        assertFalse(body.contains("name=\"score\""))
    }
}
