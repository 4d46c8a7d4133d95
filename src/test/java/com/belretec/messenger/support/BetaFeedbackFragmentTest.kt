/*
 * Drives the beta feedback fragment inside BBAdditionalActivity against a local backend that keeps
 * what it receives under /_stub/ paths. The first test reaches the screen through the menu and
 * checks the stored comment, user and feature fields after sending. The second opens the activity
 * directly with the same screenType extra and sends no text, so the server's error appears.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The buddies' menu's feedback row opens the beta feedback; its send icon posts the text to the server and closes the screen, or shows the server's refusal. */
@RunWith(RobolectricTestRunner::class)
class BetaFeedbackFragmentTest {

    /**
     * A new backend is made for each test instance; stop shuts it down after every test.
     */
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theMenusFeedbackRowSendsTheTextToTheServer() {
        backend.addUser("firstname" to "Anna")
        // The login answer's id is kept as a Long so the stored feedback's user field can be
        // compared with its text form.
        val anna = backend.login("anna@example.org").get("id").asLong
        backend.post("/_stub/families", """[{"user_id":$anna,"name":"Familie Wolf","is_visible":1}]""")
        backend.signIn()
        BabyBuddiesRoute.storeOwnProfile(backend)

        val activity = BabyBuddiesRoute.openFromMenu { fifthNavRow }
        assertEquals("feedback_screen", activity.intent.getStringExtra("screenType"))
        val feedback = activity.supportFragmentManager.findFragmentByTag("feedback") as BetaFeedbackFragment
        feedback.binding.feedbackText.setText("More families near Lyon, please")
        feedback.binding.toolbar.findViewById<View>(R.id.rightButton).performClick()

        // Sending completes asynchronously, so awaitMain polls until the activity is finishing. A
        // RESULT_OK result marks the success path.
        assertTrue(backend.awaitMain { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val kept = backend.getJson("/_stub/feedback").asJsonArray.single().asJsonObject
        assertEquals("More families near Lyon, please", kept.get("comment").asString)
        assertEquals(anna.toString(), kept.get("user").asString)
        // Besides the comment and the user id, the server keeps the feature as "1".
        assertEquals("1", kept.get("feature").asString)
    }

    @Test
    fun feedbackTheServerRefusesKeepsTheScreenOpenWithItsError() {
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        // As the menu's feedback row starts it.
        val intent = android.content.Intent(backend.context, BBAdditionalActivity::class.java).putExtra("screenType", "feedback_screen")
        // setup() runs the activity through creation, so the feedback fragment already exists
        // under its tag before the click.
        val activity = Robolectric.buildActivity(BBAdditionalActivity::class.java, intent).setup().get()
        val feedback = activity.supportFragmentManager.findFragmentByTag("feedback") as BetaFeedbackFragment
        // The feedback text was never filled in, so the server refuses the empty comment.
        feedback.binding.toolbar.findViewById<View>(R.id.rightButton).performClick()

        // peekContent reads the error event's message without consuming it.
        assertTrue(backend.awaitMain { feedback.viewModel.feedbackError.value != null })
        assertEquals("The comment is required", feedback.viewModel.feedbackError.value!!.peekContent().message)
        assertTrue(!activity.isFinishing && feedback.binding.feedbackText.isEnabled)
        // A refusal stores nothing on the server and leaves the text field enabled for another
        // try.
        assertEquals(0, backend.getJson("/_stub/feedback").asJsonArray.size())
    }
}
