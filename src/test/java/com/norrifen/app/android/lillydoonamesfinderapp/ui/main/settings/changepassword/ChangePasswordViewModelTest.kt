/*
 * Checks ChangePasswordViewModel against a signed-in backend holding one user. After each
 * changePassword call, canLogIn shows which password the backend now accepts. A wrong current
 * password yields an ErrorMessage and stops loading. The right one yields a success message and
 * swaps the password. An empty new password is refused before loading ever starts.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changepassword

import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Changing the password through ChangePasswordViewModel against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordViewModelTest {

    private val backend = SignedInBackend()
    private lateinit var viewModel: ChangePasswordViewModel

    @Before
    fun start() {
        // Adds the user and signs in before contentService() is taken for the view model.
        backend.addUser("firstname" to "Anna")
        backend.signIn()
        viewModel = ChangePasswordViewModel(NotificationRepository(backend.contentService()))
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * runCatching turns a failed login into false, so one helper can check both the old and the
     * new password.
     */
    private fun canLogIn(password: String) = runCatching { backend.login("anna@example.org", password) }.isSuccess

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        viewModel.changePassword("wrong1", "newsecret", "newsecret")
        backend.awaitMain { viewModel.error.value != null }

        assertEquals("The current password is wrong", (viewModel.error.value!!.take() as ErrorMessage).message)
        assertEquals(false, viewModel.loading.value!!.take())
        assertTrue(canLogIn("secret1"))
    }

    @Test
    fun theRightCurrentPasswordChangesIt() {
        viewModel.changePassword("secret1", "newsecret", "newsecret")
        backend.awaitMain { viewModel.message.value != null }

        assertEquals("Your password has been changed", viewModel.message.value!!.take())
        assertTrue(canLogIn("newsecret"))
        assertTrue(!canLogIn("secret1"))
    }

    @Test
    fun anEmptyFieldIsRefusedBeforeAnyCall() {
        viewModel.changePassword("secret1", "", "")

        assertEquals(true, viewModel.errorLiveData.value)
        // loading was never set, which shows that the refused input started no call.
        assertNull(viewModel.loading.value)
        assertTrue(canLogIn("secret1"))
    }
}
