/*
 * Fills in LoginActivity's email and password fields, taps continue, and checks three things: home
 * is started, the signed-in user's profile is stored, and an access token is kept. StartBackend is
 * a shared object. It is pointed to before each test and its setting is cleared afterwards.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.login

import android.widget.Button
import android.widget.EditText
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.getUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.StartBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.awaitNextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Logging in through LoginActivity's form against the stand-in backend opens home. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Refers to the object itself, the same one the splash package provides, so no new backend is
     * made per test.
     */
    private val backend = StartBackend

    @Before
    fun start() = backend.pointTheAppHere()

    @After
    fun stop() = StartBackend.clearTheSetting()

    @Test
    fun goodCredentialsOpenHomeAndKeepTheUser() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.emailEditText).setText("anna@example.org")
        login.findViewById<EditText>(R.id.passwordEditText).setText("secret1")
        login.findViewById<Button>(R.id.continueButton).performClick()

        // The next started activity's component must name HomeActivity.
        assertEquals(HomeActivity::class.java.name, login.awaitNextStarted()!!.component!!.className)
        assertEquals("Anna", getUserProfile()!!.firstname)
        // The token is read from the preference store under user_access_token; only its presence
        // is checked, not its value.
        assertTrue((PreferenceStore.getPref("", "user_access_token") as String).isNotEmpty())
    }
}
