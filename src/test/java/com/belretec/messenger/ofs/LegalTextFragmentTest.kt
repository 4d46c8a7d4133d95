package com.belretec.messenger.ofs

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.LocaleTags
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val language = LocaleTags.getCountryCode(backend.context).ifBlank { "DE" }.lowercase()
        backend.post("/_stub/legal-texts", """{"kind":"privacy-policy","language":"$language","text":{"id":"1","title":"Privacy policy",
            "modules":[{"module_type":"text","blocks":[{"type":"paragraph","content":[{"type":"text","text":"We keep your data safe."}]}]}]}}""")

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.account_screen
        shadowOf(Looper.getMainLooper()).idle()
        val legal = home.findViewById<RecyclerView>(R.id.legalList)
        legal.measure(0, 0)
        legal.layout(0, 0, 1000, 5000)
        (0 until legal.childCount).map { legal.getChildAt(it) as TextView }.single { it.text == home.getString(R.string.data_protection) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val holder = home.supportFragmentManager.fragments.single()
        val fragment = holder.childFragmentManager.fragments.last() as LegalTextFragment
        val list = fragment.binding.list
        assertTrue(backend.awaitMain { list.adapter?.itemCount == 2 })
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        assertEquals(listOf("Privacy policy", "We keep your data safe."), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
