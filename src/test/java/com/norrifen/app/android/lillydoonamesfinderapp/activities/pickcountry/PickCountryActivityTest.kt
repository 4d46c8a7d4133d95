/*
 * Opens the country picker the way BaseNavigationActivity does, with id 7 and a filter of two ISO
 * codes in mixed case. It then checks the request code, the filtered list, and the result a tap
 * returns. Three countries are seeded in the backend before each test. The list is measured and
 * laid out by hand so the RecyclerView creates its rows, and the test waits on the main thread
 * until rows appear.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.pickcountry

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.BaseNavigationActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The country picker as BaseNavigationActivity opens it, against stubs.AppBackend's countries. */
@RunWith(RobolectricTestRunner::class)
class PickCountryActivityTest {

    private val backend = SignedInBackend()

    @Before
    fun start() {
        // Three countries are seeded; the filter below keeps two of them.
        backend.post("/_stub/countries", """[{"id":1,"iso":"DE","name":"Germany"},{"id":2,"iso":"AT","name":"Austria"},{"id":3,"iso":"CH","name":"Switzerland"}]""")
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theFilteredCountriesShowAndATapAnswersTheCountry() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Opened with id 7 and the filter de and CH; the lowercase de still has to match DE.
        BaseNavigationActivity.`startPickCountryActivity$default`(home, 7, listOf("de", "CH"), null, 4)
        val intent = shadowOf(home).nextStartedActivityForResult
        // The picker is expected to be started for a result with request code 5002.
        assertEquals(5002, intent.requestCode)

        val picker = Robolectric.buildActivity(PickCountryActivity::class.java, intent.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.countryList)
        // Lays the list out in a 1000 by 3000 area on each call so that bound rows exist to read.
        // Without a layout, the RecyclerView has no child views.
        fun names(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 3000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.countryName).text.toString() }
        }
        backend.awaitMain { names().isNotEmpty() }
        // Austria is filtered out, and the rest keep the seeded order.
        assertEquals(listOf("Germany", "Switzerland"), names())

        // Row 1 is the second row shown, Switzerland.
        list.getChildAt(1).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertEquals("CH", result.getStringExtra("iso"))
        // The country's id replaces the opening intent's "id" (7).
        assertEquals(3, result.getIntExtra("id", 0))
    }
}
