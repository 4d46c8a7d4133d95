/*
 * Logs in through ApiServiceProvider's auth client and reads the current user through the content
 * client that NotificationRepository exposes, against a signed-in backend holding one user. A
 * successful login stores its access token under user_access_token, and getCurrentUser then
 * answers with that user's fields. With a wrong password the login answers 401, no token is
 * stored, and both an Rx call and a coroutine call on the content client fail with a 401
 * HttpException.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AuthService
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Login and the current user through the app's own clients, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceProviderTest {

    private val backend = SignedInBackend()
    private val context = backend.context

    @Before
    fun start() {
        // has_storefinder_feature is seeded as true so that the flag can be checked on the current
        // user after login.
        backend.addUser("firstname" to "Anna", "has_storefinder_feature" to true)
    }

    @After
    fun stop() = backend.shutdown()

    /** The content client as ServiceFactory builds it, with the app's headers. */
    private fun contentService(): ContentService = NotificationRepository(backend.contentService()).api

    @Test
    fun loginStoresTheTokenThatThenGivesTheCurrentUser() {
        // Built from the Robolectric context with the credentials; the cast narrows the returned
        // service to AuthService.
        val auth = ApiServiceProvider(context).createAuthService("anna@example.org", "secret1") as AuthService
        val login = runBlocking { auth.login() }

        assertTrue(login.isSuccessful)
        val user = login.body()!!.data!!
        assertEquals("anna@example.org", user.email)
        assertEquals(user.access_token, PreferenceStore.getPref("", "user_access_token"))

        val current = contentService().getCurrentUser().blockingGet().data!!
        assertEquals("Anna", current.firstname)
        assertEquals(true, current.has_storefinder_feature)
    }

    @Test
    fun wrongPasswordAndMissingTokenReachTheErrorPath() {
        val auth = ApiServiceProvider(context).createAuthService("anna@example.org", "wrong") as AuthService
        val login = runBlocking { auth.login() }
        assertFalse(login.isSuccessful)
        assertEquals(401, login.code())
        assertEquals("", PreferenceStore.getPref("", "user_access_token"))

        // test().await() waits for the Single to end; the predicate accepts only an HttpException
        // with code 401, not any error.
        contentService().getCurrentUser().test().await().assertError { it is HttpException && it.code() == 401 }
        val marked = runBlocking { NotificationRepository(contentService()).markNotificationAsRead("7") }
        // markNotificationAsRead returns a Result, so the failure is held in it as the
        // HttpException instead of being thrown.
        assertTrue(marked.exceptionOrNull() is HttpException)
    }
}
