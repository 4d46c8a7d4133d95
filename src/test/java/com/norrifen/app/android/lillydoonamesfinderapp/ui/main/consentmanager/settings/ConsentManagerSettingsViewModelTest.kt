/*
 * Stores consent answers in PreferenceStore under the keys the consent screens use, then checks
 * three readers of them. The readers are ConsentManagerSettingsViewModel's consentGiven,
 * ConsentManager.applyConsent and hasUserConsentComplete. applyConsent sets Firebase Analytics
 * collection and consent types, plus Crashlytics collection. Across the tests, performance consent
 * decides analytics and consentGiven, while functional consent decides crash reporting.
 * PreferenceStore must be attached to the context before any read or write, which @Before does.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.settings

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.ConsentManager
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.hasUserConsentComplete
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.ConsentManagerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The consent as the consent screens store it: the settings view model reads it, the consent
 * manager pushes it to analytics (performance cookies) and crash reporting (functional cookies),
 * and the splash's check sees it complete.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentManagerSettingsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * One manager, shared by the settings view model and by applyConsent within each test.
     */
    private val consentManager = ConsentManager(context)

    @Before
    fun attach() {
        PreferenceStore.contextRef = WeakReference(context)
        // Replaces the in-memory cache with an empty one before each test.
        PreferenceStore.cache = ConcurrentHashMap()
    }

    private fun store(performance: Boolean, functional: Boolean) {
        PreferenceStore.putPref(performance, "IS_PERFORMANCE_COOKIES_CONSENT")
        PreferenceStore.putPref(functional, "IS_FUNCTIONAL_COOKIES_CONSENT")
        // The completion flag is written under the key as it stands, trailing + included.
        // hasUserConsentComplete turns true only after this write.
        PreferenceStore.putPref(true, "IS_USER_CONSENT_COMPLETE+")
    }

    /**
     * The repository is built with a loopback base URL and no converter. The tests read only
     * consentGiven from this view model.
     */
    private fun settingsViewModel() = ConsentManagerSettingsViewModel(
        NotificationRepository(
            Retrofit.Builder().baseUrl("http://127.0.0.1/web/api/").build().create(ContentService::class.java)
        ),
        consentManager
    )

    @Test
    fun acceptingAllIsGivenConsentAndTurnsCollectionOn() {
        assertFalse(hasUserConsentComplete())
        store(performance = true, functional = true)

        assertTrue(settingsViewModel().consentGiven.value)
        // The manager reached through ConsentManagerViewModel is the same instance. So this
        // applies the stored consent exactly as a direct call would.
        ConsentManagerViewModel(consentManager).consentManager.applyConsent()

        val analytics = FirebaseAnalytics.getInstance(context)
        assertEquals(true, analytics.collectionEnabled)
        // Performance consent grants both AD_USER_DATA and ANALYTICS_STORAGE.
        assertEquals(ConsentStatus.GRANTED, analytics.getConsent(ConsentType.AD_USER_DATA))
        assertEquals(ConsentStatus.GRANTED, analytics.getConsent(ConsentType.ANALYTICS_STORAGE))
        assertEquals(true, FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        assertTrue(hasUserConsentComplete())
    }

    @Test
    fun essentialOnlyDeniesAnalyticsAndKeepsCrashReportsByFunctionalConsent() {
        store(performance = false, functional = true)

        // Functional consent alone does not count as consent given.
        assertFalse(settingsViewModel().consentGiven.value)
        consentManager.applyConsent()

        val analytics = FirebaseAnalytics.getInstance(context)
        assertEquals(false, analytics.collectionEnabled)
        assertEquals(ConsentStatus.DENIED, analytics.getConsent(ConsentType.AD_STORAGE))
        assertEquals(ConsentStatus.DENIED, analytics.getConsent(ConsentType.AD_PERSONALIZATION))
        // Crash reporting stays on because functional consent was stored as true.
        assertEquals(true, FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
        // Completion is its own flag, so it is set even though analytics was declined.
        assertTrue(hasUserConsentComplete())
    }

    @Test
    fun decliningFunctionalCookiesTurnsCrashReportsOff() {
        store(performance = false, functional = false)

        consentManager.applyConsent()

        // With functional consent false, Crashlytics collection is switched off.
        assertEquals(false, FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)
    }
}
