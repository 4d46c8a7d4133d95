/*
 * Opens the data-protection row from the settings screen and checks that LegalTextFragment lists
 * the privacy policy the backend holds for the device's language: its title, then its one
 * paragraph.
 */
package com.belretec.messenger.ofs

import android.widget.TextView
import com.belretec.messenger.support.LocaleTags
import com.belretec.messenger.support.openSettingsRow
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A legal text, opened from the settings screen's info row, as stubs.AppBackend holds it. */
@RunWith(RobolectricTestRunner::class)
class LegalTextFragmentTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theDataProtectionRowShowsThePrivacyPolicy() {
        // The lowercased country code, or de when it is blank, is used as the legal text's
        // language key.
        val language = LocaleTags.getCountryCode(backend.context).ifBlank { "DE" }.lowercase()
        backend.post("/_stub/legal-texts", """{"kind":"privacy-policy","language":"$language","text":{"id":"1","title":"Privacy policy",
            "modules":[{"module_type":"text","blocks":[{"type":"paragraph","content":[{"type":"text","text":"We keep your data safe."}]}]}]}}""")

        val fragment = openSettingsRow<LegalTextFragment>(backend.context.getString(R.string.data_protection), R.id.legalList)
        val list = fragment.binding.list
        // Two items are expected: the title and the single paragraph.
        assertTrue(backend.awaitMain { list.adapter?.itemCount == 2 })
        // A manual measure and layout pass creates the list's child views so their texts can be
        // read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        assertEquals(listOf("Privacy policy", "We keep your data safe."), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
