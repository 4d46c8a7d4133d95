/*
 * Drives the callback request form end to end on Robolectric against a signed-in backend seeded
 * with one day, two time slots and two topics. Each test reaches the form through customer care's
 * callback button. openForm waits until the slot grid holds both slots, then returns the fragment
 * holder and the form. pickTopic and pickSlot act as user taps in the topic dialog and the slot
 * grid, and each idles the main looper so the form reacts before the next assertion. A send
 * succeeds when the holder's top child is customer care again; after that, the same callback
 * button opens the overview instead of the form.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The callback request form, opened from customer care's callback card, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class RequestCallbackFragmentTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own backend, and
     * seeded data or a signed-in user never carries over.
     */
    private val backend = SignedInBackend()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        // The seeded day has id 1 and its date in epoch seconds. Slot 3 starts at 10:00 and slot 4
        // at 11:00, and topics 2 and 5 are Delivery and Payment.
        // theChangeFormOfARequestOpensReadyToSend sends exactly these ids (slot 3, topic 2) and
        // this date directly.
        backend.post(
            "/_stub/callbacks",
            """{"days":[{"id":1,"date":1767261600,"timeslots":[{"id":3,"start_time":"10:00","limit":1},
                                                              {"id":4,"start_time":"11:00","limit":2}]}],
               "topics":[{"id":2,"topic":"Delivery"},{"id":5,"topic":"Payment"}]}"""
        )
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * Robolectric's main looper doesn't run posted work until told to, so this runs every task
     * queued on it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Home's account tab, the settings toolbar's customer-care icon, then the callback card (the user has no request). */
    private fun openForm(): Pair<Fragment, RequestCallbackFragment> {
        val customerCare = openCustomerCare()
        // The account tab's holder fragment stacks each screen it opens in its child fragment
        // manager, and the last child is the one on top.
        val holder = customerCare.requireParentFragment()
        customerCare.binding.callbackBtn.performClick()
        // A single idle isn't used here: which screen opens depends on the backend's answer, and
        // the later tests show that an existing request opens the overview instead.
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is RequestCallbackFragment })
        val form = holder.childFragmentManager.fragments.last() as RequestCallbackFragment
        // Two items match the two seeded slots, so no test taps anything before the seeded day has
        // reached the grid.
        assertTrue(backend.awaitMain { form.binding.timeSlotList.adapter!!.itemCount == 2 })
        return holder to form
    }

    /** Picks the topic [name] in the topic dialog. */
    private fun pickTopic(form: RequestCallbackFragment, name: String) {
        form.binding.selectReasonBtn.performClick()
        idle()
        // The topic button opens an AlertDialog, and the latest dialog is the one it just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // Finds the row whose adapter item equals the topic name. first throws when no row
        // matches, which fails the test.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == name }
        // performItemClick gets the row's view, position and id, the same values a tap on the list
        // hands to its item listener.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        idle()
    }

    /** Taps the time slot [time] in the form's grid. */
    private fun pickSlot(form: RequestCallbackFragment, time: String) {
        val grid = form.binding.timeSlotList
        // The grid has no child views until it is measured and laid out. It gets an exact width of
        // 1000 px, and a height spec of 0, which is UNSPECIFIED with size 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        grid.layout(0, 0, 1000, 1000)
        // Rows are matched by their shown start time, so "11:00" picks slot 4. The click then goes
        // to the timeSlotCard view inside the row, not to the row itself.
        val slot = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.timeSlotText).text == time }
        slot.findViewById<View>(R.id.timeSlotCard).performClick()
        idle()
    }

    @Test
    fun aRequestedCallbackShowsInTheOverview() {
        val (holder, form) = openForm()
        // The expected header is built from the same epoch seconds as the seeded day, times 1000
        // for Date's milliseconds, with the default locale. The check therefore holds in whatever
        // locale and time zone the test runs in.
        val day = SimpleDateFormat("EE | dd.MM.yyyy", Locale.getDefault()).format(Date(1767261600L * 1000))
        assertEquals(day, form.binding.dateText.text.toString())

        pickTopic(form, "Delivery")
        assertEquals("Delivery", form.binding.reasonText.text.toString())
        form.binding.phoneNumberEditText.setText("0301234")
        form.binding.commentText.setText("Parcel missing")
        pickSlot(form, "11:00")
        // Topic, phone and slot are all set here. The comment is set as well, but the last test
        // shows the button comes on without it.
        assertTrue(form.binding.requestCallbackBtn.isEnabled)

        form.binding.requestCallbackBtn.performClick()
        // The server took it: the form closes to customer care.
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is CustomerCareFragment })

        (holder.childFragmentManager.fragments.last() as CustomerCareFragment).binding.callbackBtn.performClick()
        // Now that the user has a request, the same button opens the overview rather than the
        // form.
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is CallbackOverviewFragment })
        val overview = holder.childFragmentManager.fragments.last() as CallbackOverviewFragment
        // One more idle lets the overview bind the request it loaded before its texts are read.
        idle()
        assertEquals("11:00", overview.binding.timeText.text.toString())
        assertEquals("Delivery", overview.binding.topicText.text.toString())
        assertEquals("Parcel missing", overview.binding.commentText.text.toString())
    }

    @Test
    fun theOverviewsCardOpensTheRequestToChangeIt() {
        val (holder, form) = openForm()
        pickTopic(form, "Delivery")
        form.binding.phoneNumberEditText.setText("0301234")
        pickSlot(form, "10:00")
        form.binding.requestCallbackBtn.performClick()
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is CustomerCareFragment })
        (holder.childFragmentManager.fragments.last() as CustomerCareFragment).binding.callbackBtn.performClick()
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is CallbackOverviewFragment })

        // The time card: the form again, filled from the request, to change it.
        (holder.childFragmentManager.fragments.last() as CallbackOverviewFragment).binding.timeHolder.performClick()
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is RequestCallbackFragment })
        val edit = holder.childFragmentManager.fragments.last() as RequestCallbackFragment
        // The edit form fills itself after it opens, so the test waits for the topic before it
        // touches a slot.
        assertTrue(backend.awaitMain { edit.binding.reasonText.text.toString() == "Delivery" })
        // A form filled from a request shows the update label on its button in place of the send
        // label.
        assertEquals(edit.getString(R.string.norrifen_app_settings_customer_care_callback_update_button), edit.binding.requestCallbackBtn.text.toString())
        pickSlot(edit, "11:00")
        edit.binding.requestCallbackBtn.performClick()
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is CustomerCareFragment })

        // Reads the stored request straight from the backend. The slot is now 11:00, and the phone
        // number entered the first time is still there, so the update kept the fields it didn't
        // change.
        val changed = backend.contentService().getCustomerCallback().blockingGet().active_request!!
        assertEquals("11:00", changed.timeslot!!.start_time)
        assertEquals("0301234", changed.phone_number)
    }

    @Test
    fun theChangeFormOfARequestOpensReadyToSend() {
        // Each requestCallback field is sent as a plain-text request body.
        fun text(value: String) = value.toRequestBody("text/plain".toMediaType())
        // Stores a request directly through the service, with no form: slot 3, a phone number,
        // topic 2, a comment, the seeded day's epoch seconds and no attached parts. blockingGet
        // waits for the answer.
        backend.contentService().requestCallback(
            text("3"), text("0301234"), text("2"), text("Parcel missing"), text("1767261600"), ArrayList<MultipartBody.Part>()
        ).blockingGet()
        val customerCare = openCustomerCare()
        val holder = customerCare.requireParentFragment()
        customerCare.binding.callbackBtn.performClick()
        // Because a request is already stored, the callback button goes straight to the overview.
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is CallbackOverviewFragment })
        (holder.childFragmentManager.fragments.last() as CallbackOverviewFragment).binding.timeHolder.performClick()
        assertTrue(backend.awaitMain { holder.childFragmentManager.fragments.last() is RequestCallbackFragment })
        // Date, topic, phone and slot all come with the request: the update button is on at once.
        assertTrue((holder.childFragmentManager.fragments.last() as RequestCallbackFragment).binding.requestCallbackBtn.isEnabled)
    }

    @Test
    fun anEmptyPhoneNumberKeepsTheRequestFromTheServer() {
        val (_, form) = openForm()
        // A topic and a slot are picked, but no phone number is entered.
        pickTopic(form, "Payment")
        pickSlot(form, "10:00")
        // The send button stays off (a tap can't reach it) and nothing is requested.
        assertFalse(form.binding.requestCallbackBtn.isEnabled)
        // active_request is null, so the backend stored nothing.
        assertNull(backend.contentService().getCustomerCallback().blockingGet().active_request)

        // Entering a number is enough to turn the button on. The comment stays empty, so it isn't
        // required.
        form.binding.phoneNumberEditText.setText("0301234")
        assertTrue(form.binding.requestCallbackBtn.isEnabled)
    }
}
