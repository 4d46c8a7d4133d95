package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.belretec.messenger.support.BaseNavigationActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.NamesBackend
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The filter row's route (openNameFilter: NamesfinderBaseActivity, "type" "filter") and its screen: the
 * user's saved filter and the names it leaves, counted again when the user changes a check.
 */
@RunWith(RobolectricTestRunner::class)
class GameFilterFragmentTest {

    class NavigationHost : BaseNavigationActivity()

    private val backend = NamesBackend(syncRx = true)

    @After
    fun stop() = backend.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSavedFilterIsShownWithTheCountOfNamesItLeaves() {
        backend.addUser("anna@example.org", "Anna")
        backend.post(
            "/_stub/names",
            """[{"id":1,"name":"Ada","gender":"f","origin":"English"},{"id":2,"name":"Bo","gender":"m","origin":"Swedish"},
               {"id":3,"name":"Bert","gender":"m","origin":"English","top_last_year":true},{"id":4,"name":"Kim","gender":"mf","origin":"English"}]"""
        )
        // The graph's content repository: this user's client on the stand-in.
        val repository = backend.useSingleton(backend.appRepository("anna@example.org"))
        repository.api.changeFilter(
            MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("gender", "m")
                .addFormDataPart("lastname", "Berg").addFormDataPart("only_common", "0")
                .addFormDataPart("only_top_last_year", "1").build()
        ).blockingGet()

        val home = Robolectric.buildActivity(NavigationHost::class.java).get()
        home.openNameFilter()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(113, started.requestCode)
        assertEquals(NamesfinderBaseActivity::class.java.name, started.intent.component!!.className)
        assertEquals("filter", started.intent.getStringExtra("type"))

        val host = Robolectric.buildActivity(NamesfinderBaseActivity::class.java, started.intent).setup().get()
        idle()
        val count = host.findViewById<TextView>(R.id.countLabel)
        assertEquals(View.VISIBLE, count.visibility)
        // Boys among last year's top names: Bert.
        assertEquals(host.getString(R.string.available_names, 1), count.text.toString())
        assertEquals("Berg", host.findViewById<EditText>(R.id.lastNameInput).text.toString())
        assertTrue(host.findViewById<CheckBox>(R.id.commonCheck).isChecked)
        val topLastYear = host.findViewById<CheckBox>(R.id.topLastYearCheck)
        assertTrue(topLastYear.isChecked)

        topLastYear.performClick()
        idle()
        assertFalse(topLastYear.isChecked)
        // All boys: Bo and Bert.
        assertEquals(host.getString(R.string.available_names, 2), count.text.toString())
    }
}
