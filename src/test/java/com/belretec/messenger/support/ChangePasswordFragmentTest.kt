package com.belretec.messenger.support

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The change-password screen, opened from the settings screen's password row, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "lastname" to "Berg")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun thePasswordRowChangesThePasswordOnTheServer() {
        val screen = openSettingsRow<ChangePasswordFragment>("Password")
        val holder = screen.requireParentFragment()
        val root = screen.requireView()
        fun fill(current: String, new: String) {
            root.findViewById<EditText>(R.id.currentPasswordInput).setText(current)
            root.findViewById<EditText>(R.id.newPasswordInput).setText(new)
            root.findViewById<EditText>(R.id.confirmPasswordInput).setText(new)
            root.findViewById<View>(R.id.btn_save).performClick()
        }
        val error = root.findViewById<TextView>(R.id.tv_error)

        // The server refuses a wrong current password and the screen shows its message.
        fill("wrong1", "newsecret")
        assertTrue(backend.awaitMain { error.isShown && error.text.isNotEmpty() })
        assertEquals("The current password is wrong", error.text.toString())

        // The right one changes it: the screen goes back to the settings and the new password signs in.
        fill("secret1", "newsecret")
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is MainSettingsFragment })
        assertTrue(runCatching { backend.login("anna@example.org", "newsecret") }.isSuccess)
    }
}
