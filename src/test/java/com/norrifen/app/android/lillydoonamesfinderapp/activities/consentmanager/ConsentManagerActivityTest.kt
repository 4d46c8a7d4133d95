/*
 * Drives the consent screen under Robolectric and checks what each button leaves behind. Accepting
 * all finishes the screen with RESULT_OK and marks every consent as given. The cookie-settings
 * button swaps in a settings view, and that view's toolbar back button brings the first view back.
 * Neither system back nor finishing without a choice grants consent. Each test builds a fresh
 * activity, and the preference store is reset before each test so no consent carries over from an
 * earlier one.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.consentmanager

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.hasFunctionalCookiesConsent
import com.belretec.messenger.support.hasPerformanceCookiesConsent
import com.belretec.messenger.support.hasUserConsentComplete
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The consent screen as the splash starts it: accepting returns OK with the consent complete. */
@RunWith(RobolectricTestRunner::class)
class ConsentManagerActivityTest {

    /**
     * Runs before every test. The store reads through the application context, and a new empty
     * cache drops whatever an earlier test cached, so every test starts with no consent recorded.
     */
    @Before
    fun freshPrefs() {
        PreferenceStore.contextRef = WeakReference(ApplicationProvider.getApplicationContext<Context>())
        PreferenceStore.cache = ConcurrentHashMap()
    }

    @Test
    fun acceptAllCompletesTheConsentAndReturnsOk() {
        val activity = Robolectric.buildActivity(ConsentManagerActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnConsentAcceptAll).performClick()
        // Runs whatever the click queued on the main looper before the assertions look at the
        // activity.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(hasUserConsentComplete())
    }

    @Test
    fun acceptAllStoresEveryConsentForTheNextStart() {
        val activity = Robolectric.buildActivity(ConsentManagerActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnConsentAcceptAll).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The next start reads the stored preferences, once written, without this start's cache.
        SignedInBackend.awaitBackgroundIdle()
        PreferenceStore.cache = ConcurrentHashMap()
        // All three consents must be found in storage, not only the combined completion flag.
        assertTrue(hasUserConsentComplete())
        assertTrue(hasPerformanceCookiesConsent())
        assertTrue(hasFunctionalCookiesConsent())
    }

    @Test
    fun editCookieSettingsOpensTheSettingsWhoseBackButtonReturns() {
        val activity = Robolectric.buildActivity(ConsentManagerActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnConsentSettings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The agree button being visible is taken as the sign that the settings view is showing.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnConsentAgree).visibility)

        // The back button is looked up inside the toolbar, not across the whole activity.
        val back = activity.findViewById<View>(R.id.toolbar).findViewById<View>(R.id.leftButton)
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Finding the accept-all button again shows that the first view came back.
        assertNotNull(activity.findViewById(R.id.btnConsentAcceptAll))
    }

    @Test
    fun backDoesNotLeaveAndLeavingWithoutAChoiceDeclines() {
        val controller = Robolectric.buildActivity(ConsentManagerActivity::class.java).setup()
        val activity = controller.get()
        // System back goes through the dispatcher, and the activity is expected to stay open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)

        // Finishing with no button pressed leaves the default RESULT_CANCELED and no complete
        // consent.
        activity.finish()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(hasUserConsentComplete())
    }
}
