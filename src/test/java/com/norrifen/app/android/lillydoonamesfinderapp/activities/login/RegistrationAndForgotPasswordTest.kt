/*
 * Drives the login screen's sign-up and forgot-password flows against StartBackend, plus the
 * Register row on the guest account tab. Small helpers tap a view and idle the main looper, type
 * into a field, or idle repeatedly until a condition holds, which the flows that wait on network
 * answers need. Registration is first submitted without a first name to see it refused, then
 * completed with a country returned from the picker. Forgot-password is tried blank, with an
 * unknown address and with a known one, and the known one is confirmed by reading the backend's
 * recorded resets.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.belretec.messenger.support.ForgotPasswordFragment
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RegistrationFragment
import com.belretec.messenger.support.getUserProfile
import com.belretec.messenger.support.openAccountTab
import com.belretec.messenger.support.rowTitles
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.StartBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.awaitNextStarted
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's sign-up and forgot-password texts, through their screens, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegistrationAndForgotPasswordTest {
    @Before
    fun start() = StartBackend.pointTheAppHere()

    @After
    fun stop() = StartBackend.clearTheSetting()

    /**
     * Clicks the view and then runs the main looper's queued work, so fragment changes and posted
     * values are visible right after the tap.
     */
    private fun LoginActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Polls for at most 10 seconds. Each round idles the main looper and sleeps 10 ms, giving
     * background network work time to post its result. On timeout it returns quietly, so the
     * assert that follows reports the failure.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aNewUserRegistersIsSignedInAndReachesHome() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.signupText)
        // single() fails if the signup tap added no registration fragment or added more than one.
        val registration = login.supportFragmentManager.fragments.filterIsInstance<RegistrationFragment>().single()
        login.type(R.id.lastNameInput, "Berg")
        login.type(R.id.emailInput, "new@example.org")
        login.type(R.id.passwordInput, "secret1")
        login.tap(R.id.registerButton)
        // The empty first name is refused, once, and no call is made.
        val refused = registration.viewModel.registerError.value!!
        assertEquals(login.getString(R.string.firstname_cannot_be_blank), refused.peekContent())
        // take() giving null after peekContent shows that the screen already consumed the event.
        assertNull(refused.take())
        assertNull(registration.viewModel.loadingState.value)

        login.type(R.id.firstNameInput, "Nora")
        login.tap(R.id.showCountryPicker)
        // The country input opens the picker for a result, and its answer is fed back by hand
        // under the extra key PickCountryActivityData.
        val picker = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra("PickCountryActivityData", AvailableCountryResponse(1, "Germany", "DE")))
        assertEquals("Germany", login.findViewById<EditText>(R.id.countryInput).text.toString())
        // Clearing the started activities keeps the picker from being read as the next started
        // activity below.
        shadowOf(login).clearNextStartedActivities()
        login.tap(R.id.registerButton)

        assertEquals(HomeActivity::class.java.name, login.awaitNextStarted()!!.component!!.className)
        assertEquals("Nora", getUserProfile()!!.firstname)
        assertTrue((PreferenceStore.getPref("", "user_access_token") as String).isNotEmpty())
    }

    @Test
    fun theGuestsRegisterRowOpensTheRegistration() {
        val home = openAccountTab()
        val list = home.findViewById<RecyclerView>(R.id.profileList)
        // The row is found by its title, not by a fixed position in the list.
        list.getChildAt(rowTitles(list).indexOf("Register")).performClick()
        // The login activity is built from the intent the row started, so it gets that intent's
        // extras.
        val login = Robolectric.buildActivity(LoginActivity::class.java, home.awaitNextStarted()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.supportFragmentManager.fragments.single() is RegistrationFragment)
    }

    @Test
    fun aUserAsksForANewPassword() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.forgotPasswordText)
        assertTrue(login.supportFragmentManager.fragments.single() is ForgotPasswordFragment)
        val email = login.findViewById<EditText>(R.id.emailAddress)

        login.tap(R.id.send)
        // A blank address is refused on the field's error before any request is sent.
        assertEquals(login.getString(R.string.email_cannot_be_blank_login), email.error.toString())

        login.type(R.id.emailAddress, "nobody@example.org")
        login.tap(R.id.send)
        // The unknown address is answered with 404, and that code shows up in the field's error
        // text once the answer arrives.
        idleUntil { email.error?.contains("404") == true }
        assertTrue(email.error.toString(), email.error.contains("404"))

        login.type(R.id.emailAddress, "anna@example.org")
        login.tap(R.id.send)
        // Fetches the backend's recorded password resets as raw text, anew on each call.
        val resets = { OkHttpClient().newCall(Request.Builder().url(StartBackend.api.resolve("/_stub/password-resets")!!).build()).execute().use { it.body!!.string() } }
        idleUntil { resets().contains("anna@example.org") }
        assertTrue(resets().contains("anna@example.org"))
    }
}
