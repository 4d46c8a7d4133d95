/*
 * Tests the customer-care screen against a backend seeded with one callback day, one timeslot, one
 * topic and a working-hours text. Each test opens customer care after sign-in. The first test
 * books a callback through the content service before the screen opens, then follows the callback
 * button to the overview and checks the booked time, topic and comment. The second test taps the
 * phone card and expects the closed-notice toast. Both tests first wait for the working-hours text
 * as a sign that the screen's data has loaded.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Customer care, opened from the settings screen's toolbar, and the user's callback request on it, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class CustomerCareFragmentTest {

    private val backend = SignedInBackend()
    private val service = backend.contentService()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        // Timeslot id 3, topic id 2 and the day's date value are the ones the callback request
        // below sends, which lets the overview show "10:00" and "Delivery".
        backend.post(
            "/_stub/callbacks",
            """{"days":[{"id":1,"date":1767261600,"timeslots":[{"id":3,"start_time":"10:00","limit":1}]}],
               "topics":[{"id":2,"topic":"Delivery"}],"working_hours":"Mon-Fri 8:00-18:00"}"""
        )
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * Wraps a value as a text/plain request body, the form each field of the multipart callback
     * request takes.
     */
    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    @Test
    fun aRequestedCallbackShowsInTheOverviewFromCustomerCare() {
        // The values match the seeded timeslot id 3, topic id 2 and the day's date. The attachment
        // list is empty, and blockingGet makes the booking finish before the screen opens.
        service.requestCallback(
            text("3"), text("0301234"), text("2"), text("Parcel missing"), text("1767261600"), ArrayList<MultipartBody.Part>()
        ).blockingGet()

        val customerCare = openCustomerCare()
        val holder = customerCare.requireParentFragment()
        val workingHours = customerCare.binding.infoBoxWorkingHours.findViewById<TextView>(R.id.text)
        assertTrue(backend.awaitMain { workingHours.text.toString() == "Mon-Fri 8:00-18:00" })

        customerCare.binding.callbackBtn.performClick()
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is CallbackOverviewFragment })
        val overview = holder.childFragmentManager.fragments.last() as CallbackOverviewFragment
        // Idles once more so that the overview's texts are bound before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("10:00", overview.binding.timeText.text.toString())
        assertEquals("Delivery", overview.binding.topicText.text.toString())
        assertEquals("Parcel missing", overview.binding.commentText.text.toString())
    }

    @Test
    fun thePhoneCardSaysSoWhileCustomerCareIsClosed() {
        val customerCare = openCustomerCare()
        val workingHours = customerCare.binding.infoBoxWorkingHours.findViewById<TextView>(R.id.text)
        assertTrue(backend.awaitMain { workingHours.text.isNotEmpty() })

        customerCare.binding.phoneButton.performClick()

        assertTrue(backend.awaitMain { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(customerCare.getString(R.string.norrifen_app_settings_customer_care_closed), ShadowToast.getTextOfLatestToast())
    }
}
