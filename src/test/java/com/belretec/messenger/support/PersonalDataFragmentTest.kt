package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The personal-data screen, opened from the settings screen's row, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "lastname" to "Berg", "customer_id" to "K-1001")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun thePersonalDataRowShowsTheServersUserAndSubscribesToTheNewsletter() {
        val fragment = openSettingsRow<PersonalDataFragment>("Personal data")
        val holder = fragment.requireParentFragment()
        val root = fragment.requireView()
        backend.awaitMain { root.findViewById<EditText>(R.id.nameInput).text.toString() == "Anna" }
        assertEquals("Berg", root.findViewById<EditText>(R.id.lastNameInput).text.toString())
        assertEquals("anna@example.org", root.findViewById<EditText>(R.id.emailInput).text.toString())
        backend.awaitMain { fragment.binding.newsletterProgress.visibility == View.GONE }
        assertFalse(fragment.binding.subIcon.isSelected)

        // Save asks for the opposite of the shown state: the server subscribes the user, and the
        // icon shows the status read back.
        fragment.binding.saveButton.performClick()
        backend.awaitMain { fragment.binding.subIcon.isSelected }
        assertTrue(fragment.binding.subIcon.isSelected)
        assertEquals("subscribed", backend.contentService().getNewsLetterStatus().blockingGet().status)

        // The back arrow leaves the screen for the settings below it.
        root.findViewById<View>(R.id.leftButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.childFragmentManager.fragments.last() is MainSettingsFragment)
    }
}
