package com.belretec.messenger.support

import android.os.Looper
import android.view.View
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
import org.robolectric.Shadows.shadowOf

/** The account deletion, from the personal-data screen's "Delete account" button, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna", "lastname" to "Berg")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theDeleteAccountButtonAsksTheServerForTheDeletion() {
        val (home, profile) = openSettingsList()
        profile.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val holder = home.supportFragmentManager.fragments.single()
        (holder.childFragmentManager.fragments.last() as PersonalDataFragment).binding.infoBox.buttonText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val root = (holder.childFragmentManager.fragments.last() as AccountDeletionFragment).requireView()
        root.findViewById<View>(R.id.btn_delete).performClick()
        val result = root.findViewById<TextView>(R.id.tv_result)
        assertTrue(backend.awaitMain { result.text.isNotEmpty() })
        assertEquals(home.getString(R.string.norrifen_app_account_deletion_requested), result.text.toString())
        assertEquals("[\"anna@example.org\"]", backend.get("/_stub/account-deletions"))
    }
}
