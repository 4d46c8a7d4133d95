/*
 * Checks under Robolectric that the manifest's application class is created at startup and
 * registers itself in its static accessors, and that PreferenceStore reads and writes from the
 * first moment after start.
 */
package com.norrifen.app.android.lillydoonamesfinderapp

import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorrifenAppTest {

    @Test
    fun theManifestsApplicationStartsAndRegistersItself() {
        val app = ApplicationProvider.getApplicationContext<NorrifenApp>()
        // assertSame needs the very object, so both NorrifenApp.instance and getAppContext() must
        // return the Application that Robolectric created.
        assertSame(app, NorrifenApp.instance)
        assertSame(app, NorrifenApp.getAppContext())
    }

    @Test
    fun preferencesWorkRightAfterStart() {
        // The splash's first read: a missing key gives its default.
        assertEquals(true, PreferenceStore.getPref(true, "first_opening"))
        // It reads back with an empty default, so the test proves the stored value is returned,
        // not the default.
        PreferenceStore.putPref("de", "language")
        assertEquals("de", PreferenceStore.getPref("", "language"))
    }
}
