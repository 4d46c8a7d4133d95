/*
 * Walks through account deletion from the personal-data screen. The info-box button pushes the
 * deletion screen onto the settings holder, the password is typed, and the next button raises a
 * confirmation dialog whose positive button sends the check. A wrong password must leave an error
 * on the field and an empty deletion log on the backend. The right password must record the
 * account in that log, show the success hint in a dialog and remove the deletion screen from the
 * holder.
 */
package com.belretec.messenger.support

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account deletion, from the personal-data screen's "Delete account" button, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "lastname" to "Berg")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneAsksTheServerForTheDeletion() {
        val personalData = openSettingsRow<PersonalDataFragment>("Personal data")
        val holder = personalData.requireParentFragment()
        personalData.binding.infoBox.buttonText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val root = (holder.childFragmentManager.fragments.last() as DeleteAccountFragment).requireView()
        val password = root.findViewById<TextInputEditText>(R.id.passwordInput)
        // Clears the previous error first, so a later wait on the error can't pass because of a
        // stale error from an earlier attempt.
        fun send(text: String) {
            password.error = null
            password.setText(text)
            root.findViewById<android.view.View>(R.id.btn_next).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        send("wrong1")
        assertTrue(backend.awaitMain { password.error != null })
        assertEquals("Wrong email or password", password.error.toString())
        // The backend's deletion log, read as raw JSON, is still an empty array, which shows the
        // refused password never led to a deletion request.
        assertEquals("[]", backend.get("/_stub/account-deletions"))
        // The check's loading shows and hides the progress overlay, not the flower.
        assertEquals(android.view.View.GONE, root.findViewById<android.view.View>(R.id.progress).visibility)
        assertEquals(android.view.View.VISIBLE, root.findViewById<android.view.View>(R.id.flower).visibility)

        send("secret1")
        // Read lazily because the success dialog appears only after the server answers; until then
        // the latest dialog may still be the confirmation.
        val result = { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(backend.awaitMain { result() == holder.getString(R.string.delete_request_succes_hint) })
        assertEquals("[\"anna@example.org\"]", backend.get("/_stub/account-deletions"))
        // The deletion screen leaves the holder only after success, so this wait also covers the
        // screen closing itself.
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.none { it is DeleteAccountFragment } })
    }
}
