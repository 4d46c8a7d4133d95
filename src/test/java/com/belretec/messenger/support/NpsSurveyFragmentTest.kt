/*
 * Tests the smiley survey sheet under Robolectric against a stub backend with a signed-in user.
 * show() places a view model built by the caller on the host's fragment manager and passes only
 * the screen as an argument. It then shows the sheet under its tag and idles the main looper. One
 * test taps a smiley and expects a single answer with that smiley's score and the sheet gone. The
 * other closes the sheet untouched, with submitted still false, and expects a single answer with
 * score 0.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.npsemoji.NpsSurveyEmojiViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The smiley survey sheet sends its answer through its view model to stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyFragmentTest {

    /**
     * A fresh backend for each test, signed in by start() and shut down by stop().
     */
    private val backend = SignedInBackend()
    private val context = backend.context
    private val service = backend.contentService()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "country_code" to "AT")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    private fun answers(): JsonArray = backend.getJson("/_stub/nps").asJsonArray

    /** Shows the sheet as BaseNavigationActivity does, with the view model the graph would give it. */
    private fun show(screen: RatingScreen, viewModel: NpsSurveyEmojiViewModel): Pair<FragmentActivity, NpsSurveyFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each test builds the view model itself so it can read the submitted flag afterwards.
        activity.supportFragmentManager.giveViewModel(viewModel)
        val fragment = NpsSurveyFragment().apply { arguments = Bundle().apply { putSerializable("RATING_SCREEN", screen) } }
        fragment.show(activity.supportFragmentManager, "NpsEmojiSurveyFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun aPressedSmileySendsItsScoreForTheScreenAndClosesTheSheet() {
        val viewModel = NpsSurveyEmojiViewModel(NotificationRepository(service))
        val (activity, fragment) = show(RatingScreen.CONTENT_WALL, viewModel)
        assertEquals(context.getString(R.string.norrifen_app_cw_nps_survey_title),
            fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // Showing the content-wall sheet must have stored true under this key in PreferenceStore.
        assertEquals(true, PreferenceStore.getPref(false, "IS_CONTENT_WALL_NPS_SHOWN"))

        fragment.requireView().findViewById<android.view.View>(R.id.iv_love).performClick()
        // Both conditions are awaited together, because the answer arrives from the stub while the
        // sheet closes on the main thread, and either may happen first.
        backend.awaitMain { answers().size() == 1 && activity.supportFragmentManager.findFragmentByTag("NpsEmojiSurveyFragment") == null }

        val answers = answers()
        // The sheet closed after an answer: no dismissal is sent besides it.
        assertEquals(1, answers.size())
        val answer = answers[0].asJsonObject
        assertEquals("content-wall-response", answer["survey"].asString)
        assertEquals("AT", answer["country"].asString)
        // The love smiley sends the top score, read back as "10".
        assertEquals("10", answer["score"].asString)
        assertEquals("anna@example.org", answer["user"].asString)
        assertTrue(viewModel.submitted)
    }

    @Test
    fun closingTheSheetWithoutASmileyReportsTheDismissal() {
        val viewModel = NpsSurveyEmojiViewModel(NotificationRepository(service))
        val (activity, fragment) = show(RatingScreen.NAME_FINDER, viewModel)
        // Nothing has been tapped yet, so the close below takes the path without an answer.
        assertFalse(viewModel.submitted)

        // dismiss() closes the sheet directly, the way closing it without a smiley does.
        fragment.dismiss()
        backend.awaitMain { answers().size() == 1 }

        val answer = answers()[0].asJsonObject
        assertEquals("namefinder-response", answer["survey"].asString)
        // Even without a smiley, the closed sheet posts an answer for its screen, with score "0".
        assertEquals("0", answer["score"].asString)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("NpsEmojiSurveyFragment") == null)
    }
}
