/*
 * Signs in Ida with one family on the server, Familie Lund of user 601, then opens that family's
 * match profile, expands its card, opens the report dialog, picks the picture reason and reports.
 * The server's family-reports list must then hold one report naming profile 601 and context
 * picture, the report button must turn disabled, and the activity's shared profile view model must
 * mark the profile as reported or blocked.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The report dialog, opened from the match profile's expanded card, against stubs.AppBackend's baby buddies. */
@RunWith(RobolectricTestRunner::class)
class ReportBBProfileFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun signIn() {
        backend.addUser("firstname" to "Ida", email = "ida@example.org")
        backend.post("/_stub/families", """[{"user_id":601,"name":"Familie Lund"}]""")
        backend.signIn("ida@example.org")
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * Fetched anew on each call, so awaitMain sees reports as they arrive.
     */
    private fun reports() = JSONArray(backend.get("/_stub/family-reports"))

    @Test
    fun aReasonPickedOnTheExpandedCardReportsTheFamily() {
        val profile = BabyBuddiesRoute.openMatchProfile(601)
        val activity = profile.requireActivity()
        // Waits for the profile to load before its card is tapped.
        assertTrue(backend.awaitMain { profile.profileName == "Familie Lund" })
        // The card expands on a tap; the toolbar's right icon then opens the report dialog.
        (profile.binding.lytFamilyGameItemNew as FeedbackButtonsBinding).itemLayout.performClick()
        profile.binding.toolbar.findViewById<View>(R.id.rightButton).performClick()
        // Runs the dialog's show transaction, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ReportBBProfileDialogFragment") as DialogFragment
        val view = dialog.requireView()
        view.findViewById<RadioButton>(R.id.rb_picture).isChecked = true
        view.findViewById<View>(R.id.btn_report_now).performClick()

        assertTrue(backend.awaitMain { reports().length() == 1 })
        val report = reports().getJSONObject(0)
        assertEquals("601", report.getString("profile"))
        assertEquals("picture", report.getString("context"))
        assertTrue(backend.awaitMain { !view.findViewById<View>(R.id.btn_report_now).isEnabled })
        // ViewModelProvider on the activity returns the activity-scoped instance, the same one the
        // activity's fragments get, so the flag the report set is seen here.
        val shared = ViewModelProvider(activity)[BabyBuddyProfileViewModel::class.java]
        assertEquals(true, shared.profile?.isReportedOrBlocked)
    }
}
