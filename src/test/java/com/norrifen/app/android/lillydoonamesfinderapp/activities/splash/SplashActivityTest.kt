/*
 * Checks where SplashActivity sends the user at launch. A first opening goes to consent, then the
 * intro. A stored token goes home, no token goes to login, and declined consent closes the app. An
 * unreachable server shows the error screen. Each test writes its preferences before building the
 * activity, because the route is chosen from them. Most tests then poll the main looper for the
 * next started activity. StartBackend is pointed at before each test, and its URL setting and
 * singletons are cleared after, so repositories made here do not keep this server's address.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.splash

import android.app.Activity
import android.os.Looper
import android.view.View
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.IntroActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.consentmanager.ConsentManagerActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's routes, through SplashActivity and the graph, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val backend = StartBackend

    @Before
    fun start() = backend.pointTheAppHere()

    @After
    fun stop() = StartBackend.clearTheSetting()

    /**
     * Marks a returning user: first_opening set to false skips the first-opening path, and the
     * consent flag decides whether consent is asked again. The keys, including the trailing plus,
     * are the ones the splash reads.
     */
    private fun returningUser(consented: Boolean = true) {
        PreferenceStore.putPref(false, "first_opening")
        PreferenceStore.putPref(consented, "IS_USER_CONSENT_COMPLETE+")
    }

    @Test
    fun firstOpeningAsksForConsentThenShowsTheIntro() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // On a first opening, consent is started for a result, so it is read from the for-result
        // queue.
        val consent = shadowOf(splash).nextStartedActivityForResult
        assertEquals(ConsentManagerActivity::class.java.name, consent.intent.component!!.className)

        // Set before the result is delivered, so the handling of RESULT_OK finds consent complete.
        PreferenceStore.putPref(true, "IS_USER_CONSENT_COMPLETE+")
        shadowOf(splash).receiveResult(consent.intent, Activity.RESULT_OK, null)

        assertEquals(IntroActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The read defaults to true, so this passes only if the activity actually wrote false.
        assertFalse(PreferenceStore.getPref(true, "first_opening") as Boolean)
        // The splash closes itself after handing over to the intro.
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInUserGoesHome() {
        returningUser()
        // Stores a token the server issued for the user created in StartBackend.
        backend.signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The route can be chosen after setup returns, hence the polling. A null result after 10 s
        // fails on the !!.
        assertEquals(HomeActivity::class.java.name, splash.awaitNextStarted()!!.component!!.className)
    }

    @Test
    fun userWithoutTokenGoesToLogin() {
        returningUser()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val login = splash.awaitNextStarted()!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The default of false makes a missing fromSplash extra fail this check.
        assertTrue(login.getBooleanExtra("fromSplash", false))
    }

    @Test
    fun declinedConsentClosesTheApp() {
        returningUser(consented = false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Without complete consent, even a returning user is sent to the consent screen again.
        val consent = splash.awaitNextStarted()!!
        assertEquals(ConsentManagerActivity::class.java.name, consent.component!!.className)

        // A cancelled result counts as a decline: the splash finishes instead of routing onward.
        shadowOf(splash).receiveResult(consent, Activity.RESULT_CANCELED, null)

        assertTrue(splash.isFinishing)
    }

    @Test
    fun anUnreachableServerShowsTheErrorScreen() {
        returningUser()
        // Nothing listens on port 1: the user's call fails without an HTTP answer.
        System.setProperty("norrifen.api.url", "http://127.0.0.1:1")
        // Drops the repositories built with the earlier address, so they are rebuilt with the
        // unreachable URL.
        SignedInBackend.clearSingletons()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val errorScreen = splash.findViewById<View>(R.id.errorScreen)
        // Polls for up to 10 s, idling the looper each round, because the failure arrives only
        // after the connection attempt fails.
        val end = System.currentTimeMillis() + 10_000
        while (errorScreen.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(View.VISIBLE, errorScreen.visibility)
        // peek leaves the queue as it is; null means no route was taken after the failure.
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }
}
