/*
 * Checks that getPref falls back to its default and that a putPref value is read back both at once
 * and from the preferences once written. attach points PreferenceStore at the test's context and
 * gives it an empty cache before each test, so no cached value carries over between tests.
 */
package com.belretec.messenger.support

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun attach() {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
    }

    @Test
    fun missingValueGivesTheDefault() {
        assertEquals(true, PreferenceStore.getPref(true, "first_opening"))
    }

    @Test
    fun writtenValueIsStoredAndReadBack() {
        PreferenceStore.putPref(false, "first_opening")
        // Read straight after putPref, so the new value is already served before the background
        // write lands.
        assertEquals(false, PreferenceStore.getPref(true, "first_opening"))

        // The write runs on a background scheduler; once it lands, a fresh cache reads it back
        // from the preferences.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for at most 5 seconds; a null from getPreferences counts as not yet
        // written.
        while (PreferenceStore.getPreferences()?.contains("first_opening") != true &&
            System.currentTimeMillis() < deadline
        ) Thread.sleep(10)
        PreferenceStore.cache = ConcurrentHashMap()

        assertEquals(false, PreferenceStore.getPref(true, "first_opening"))
    }
}
