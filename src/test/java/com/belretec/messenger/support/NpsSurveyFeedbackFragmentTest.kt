/*
 * Drives the written-feedback survey sheet under Robolectric against a stub backend with a
 * signed-in user, then reads back what the stub recorded. Every test shows the sheet through
 * show(). It builds a host activity, hands the fragment manager a view model over a repository on
 * the stub's content service, and passes the screen and score as arguments. Submitting must post
 * one answer and close the sheet. Going back must close it and post nothing.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonArray
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text.NpsSurveyFeedbackViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feedback sheet sends the written answer with the survey's screen and score to stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyFeedbackFragmentTest {

    /**
     * Each test instance gets its own backend. start() must add the user and sign in before any
     * sheet is shown, and stop() shuts the backend down after each test.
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

    /**
     * The stub's collected answers, one JSON element per submitted survey.
     */
    private fun answers(): JsonArray = backend.getJson("/_stub/nps").asJsonArray

    /** Shows the sheet as BaseNavigationActivity.showNpsSurveyFeedback does, with the graph's view model. */
    private fun show(screen: RatingScreen, score: Int): Pair<FragmentActivity, NpsSurveyFeedbackFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = NpsSurveyFeedbackViewModel(NotificationRepository(service))
        // The view model is placed on the manager before the fragment is created and shown.
        activity.supportFragmentManager.giveViewModel(viewModel)
        val fragment = NpsSurveyFeedbackFragment().apply {
            arguments = Bundle().apply {
                putSerializable("RATING_SCREEN", screen)
                putInt("RATING_TYPE", score)
            }
        }
        fragment.show(activity.supportFragmentManager, "NpsSurveyFeedbackFragment")
        // Idling the main looper runs the pending show transaction, so requireView() works as soon
        // as show() returns.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun theWrittenAnswerIsSentWithTheSurveysScreenAndScore() {
        val (activity, fragment) = show(RatingScreen.FRIEND_REFERRAL, 9)
        val view = fragment.requireView()
        assertEquals(context.getString(R.string.norrifen_app_nps_feedback_title_alternative),
            view.findViewById<TextView>(R.id.tv_title).text.toString())

        view.findViewById<EditText>(R.id.et_feedback).setText("More rewards for each friend")
        view.findViewById<View>(R.id.nextBtn).performClick()
        // The answer is posted after the click rather than at once, so the test waits on the
        // stub's count instead of asserting straight away.
        backend.awaitMain { answers().size() == 1 }

        val answer = answers()[0].asJsonObject
        assertEquals("friend-referral-response", answer["survey"].asString)
        assertEquals("AT", answer["country"].asString)
        // The score is the argument passed to show(), 9 here, read back as the string "9". The
        // country comes from the user's country_code, "AT".
        assertEquals("9", answer["score"].asString)
        assertEquals("More rewards for each friend", answer["comment"].asString)
        assertEquals("anna@example.org", answer["user"].asString)
        // Idling again lets the dismissal transaction finish before the tag lookup.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("NpsSurveyFeedbackFragment"))
    }

    @Test
    fun decliningClosesTheSheetWithoutAnAnswer() {
        val (activity, fragment) = show(RatingScreen.CONTENT_WALL, 3)
        fragment.requireView().findViewById<EditText>(R.id.et_feedback).setText("unsent")
        fragment.requireView().findViewById<View>(R.id.backBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("NpsSurveyFeedbackFragment"))
        // The typed text is discarded: zero stored answers shows that back submits nothing.
        assertEquals(0, answers().size())
    }
}
