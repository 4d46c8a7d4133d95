/*
 * Runs LoginViewModel against SignedInBackend through a real LoginRepository and
 * ApiServiceProvider, so each login or register goes through the client stack to that backend.
 * Results arrive in LiveData: loadingState falls back to false when a request settles,
 * awaitLoadingEnd runs the main looper until then, and loginSuccess, loginError, registerSuccess
 * or registerError then hold the outcome. Input checks refuse bad values before any request, which
 * shows as loadingState staying null. The backend is shut down after each test.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.login

import com.belretec.messenger.support.ApiServiceProvider
import com.belretec.messenger.support.LoginRepository
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login through LoginViewModel, as ServiceFactory builds it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val backend = SignedInBackend()
    private val context = backend.context
    private lateinit var viewModel: LoginViewModel

    @Before
    fun start() {
        // Only a first name is given, and the first test's successful login shows that the account
        // accepts secret1.
        backend.addUser("firstname" to "Anna")
        viewModel = LoginViewModel(LoginRepository(ApiServiceProvider(context)))
    }

    @After
    fun stop() = backend.shutdown()

    /** Runs the main looper until the view model has settled (loading back to false). */
    private fun awaitLoadingEnd() = backend.awaitMain { viewModel.loadingState.value?.peekContent() == false }

    @Test
    fun goodLoginYieldsTheUserAndKeepsItsToken() {
        viewModel.login(context, "anna@example.org", "secret1")
        awaitLoadingEnd()

        val user = viewModel.loginSuccess.value as CurrentUserData
        assertEquals("Anna", user.firstname)
        // A successful login saves the returned user's token in preferences under
        // user_access_token.
        assertEquals(user.access_token, PreferenceStore.getPref("", "user_access_token"))
        assertNull(viewModel.loginError.value)
    }

    @Test
    fun wrongPasswordReachesTheErrorPathWithTheServersMessage() {
        viewModel.login(context, "anna@example.org", "wrong")
        awaitLoadingEnd()

        assertNull(viewModel.loginSuccess.value)
        // The server's error text reaches loginError unchanged, wrapped in a one-shot event.
        assertEquals("Wrong email or password", viewModel.loginError.value!!.peekContent())
    }

    @Test
    fun theRightPasswordAfterAWrongOneItExtendsLogsIn() {
        // After the same user is added again with secret12, secret1 fails, so the backend checks
        // the password from the later addUser.
        backend.addUser("firstname" to "Anna", "password" to "secret12")
        viewModel.login(context, "anna@example.org", "secret1")
        awaitLoadingEnd()
        assertEquals("Wrong email or password", viewModel.loginError.value!!.peekContent())

        // Cleared so the false left by the first attempt cannot end the next wait at once, which
        // makes awaitLoadingEnd wait for the second request.
        viewModel.loadingState.value = null
        viewModel.login(context, "anna@example.org", "secret12")
        awaitLoadingEnd()
        assertEquals("Anna", (viewModel.loginSuccess.value as CurrentUserData).firstname)
    }

    @Test
    fun emptyPasswordIsRefusedBeforeAnyCall() {
        viewModel.login(context, "anna@example.org", "")

        // The weak-password text comes from resources, so it is compared through getString.
        assertEquals(context.getString(R.string.password_weak_login), viewModel.loginError.value!!.peekContent())
        // Loading never started: no request was made.
        assertNull(viewModel.loadingState.value)
        assertNull(viewModel.loginSuccess.value)
    }

    @Test
    fun registerRefusesAnInvalidEmailAndThenRegistersThroughTheServer() {
        viewModel.country = com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse(1, "Germany", "DE")
        viewModel.register(context, "Ben", "Berg", "ben-at-example", "secret22")
        // Email validation is local: the error is set and loadingState stays null, so no request
        // was sent.
        assertEquals(context.getString(R.string.norrifen_app_register_email_invalid), viewModel.registerError.value!!.peekContent())
        assertNull(viewModel.loadingState.value)

        viewModel.register(context, "Ben", "Berg", "ben@example.org", "secret22")
        awaitLoadingEnd()
        assertTrue(viewModel.registerSuccess.value != null)

        // The new account logs in.
        viewModel.login(context, "ben@example.org", "secret22")
        // Clears the false left by register so the wait below is for this login's result.
        viewModel.loadingState.value = null
        awaitLoadingEnd()
        // The account just registered logs in with the first name given at registration.
        assertEquals("Ben", (viewModel.loginSuccess.value as CurrentUserData).firstname)
    }
}
