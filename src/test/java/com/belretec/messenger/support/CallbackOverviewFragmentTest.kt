/*
 * Tests the callback overview fragment against a backend seeded with one day, one timeslot and one
 * topic. The first test books a callback through the service and loads it with
 * CustomerCareViewModel. It then passes the booking's fields to the fragment as arguments and
 * cancels it, and a reload shows the server no longer holds it. The second test opens the fragment
 * with nothing booked, so the cancel fails. It then checks the loading and error flags, the button
 * state and the back stack.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.CustomerCareViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.overview.CallbackOverviewViewModel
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The open callback request shown by CallbackOverviewFragment, and its cancelling, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class CallbackOverviewFragmentTest {

    private val backend = SignedInBackend()
    private val context = backend.context
    /**
     * The view models in these tests are built by hand around this service.
     */
    private val service = backend.contentService()

    @Before
    fun start() {
        backend.addUser("firstname" to "Anna")
        backend.post(
            "/_stub/callbacks",
            """{"days":[{"id":1,"date":1767261600,"timeslots":[{"id":3,"start_time":"10:00","limit":1}]}],
               "topics":[{"id":2,"topic":"Delivery"}]}"""
        )
        // What the login screen keeps of a signed-in user.
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * Wraps a string as a plain-text multipart field, the form requestCallback takes.
     */
    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    /**
     * The ids 3 and 2 match the seeded timeslot and topic, and the date text matches the seeded
     * day. There are no attachments, and blockingGet ensures the booking exists before the test
     * continues.
     */
    private fun requestCallback() {
        service.requestCallback(
            text("3"), text("0301234"), text("2"), text("Parcel missing"), text("1767261600"), ArrayList<MultipartBody.Part>()
        ).blockingGet()
    }

    /** Opens the fragment in a plain FragmentActivity with the view model the graph would give it. */
    private fun open(args: Bundle, viewModel: CallbackOverviewViewModel): Pair<FragmentActivity, CallbackOverviewFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        // The view model is handed over before the fragment is added, so the fragment finds it
        // when it is created.
        manager.giveViewModel(viewModel)
        val fragment = CallbackOverviewFragment().apply { arguments = args }
        // Adding to a back stack lets a successful cancel be seen as the stack emptying.
        manager.beginTransaction().add(android.R.id.content, fragment).addToBackStack("overview").commit()
        // Idling the main looper runs the commit, so the fragment's view exists once this returns.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun aRequestedCallbackShowsInTheOverviewAndCancelsOnTheServer() {
        requestCallback()
        val customerCare = CustomerCareViewModel(NotificationRepository(service))
        customerCare.loadCustomerCallback()
        backend.awaitMain { customerCare.callbackLiveData.value != null }
        // activeRequest is read only after the callback data has arrived.
        val open = customerCare.activeRequest!!

        val args = Bundle().apply {
            putInt("id", open.id!!)
            // The date is scaled by 1000 before it goes into the arguments.
            putLong("date", open.date!! * 1000)
            putString("startTime", open.timeslot!!.start_time)
            putString("topic", open.topic!!.topic)
            putString("comment", open.comment)
        }
        val viewModel = CallbackOverviewViewModel(NotificationRepository(service))
        val (activity, fragment) = open(args, viewModel)
        assertEquals("10:00", fragment.requireView().findViewById<TextView>(R.id.timeText).text.toString())
        assertEquals("Delivery", fragment.requireView().findViewById<TextView>(R.id.topicText).text.toString())
        assertEquals("Parcel missing", fragment.requireView().findViewById<TextView>(R.id.commentText).text.toString())

        fragment.requireView().findViewById<android.view.View>(R.id.cancelCallbackBtn).performClick()
        // The cancel runs asynchronously; loading returning to false marks its end, whether it
        // succeeded or not.
        backend.awaitMain { viewModel.loadingLiveData.value == false }

        assertEquals(context.getString(R.string.norrifen_app_settings_customer_care_callback_cancelled_message), ShadowToast.getTextOfLatestToast())
        // A successful cancel shows the cancelled toast and pops the overview off the back stack.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        // Clearing the value first lets the wait below tell the fresh answer from the old one.
        customerCare.callbackLiveData.value = null
        customerCare.loadCustomerCallback()
        backend.awaitMain { customerCare.callbackLiveData.value != null }
        // After the cancel, the reloaded callback event holds no request.
        assertNull(customerCare.callbackLiveData.value!!.peekContent())
    }

    @Test
    fun aFailedCancelKeepsTheScreenAndEndsLoading() {
        // Nothing is requested, so the server refuses the cancel.
        val viewModel = CallbackOverviewViewModel(NotificationRepository(service))
        // Only a topic is given; the id and the other arguments stay unset.
        val (activity, fragment) = open(Bundle().apply { putString("topic", "Delivery") }, viewModel)
        val cancel = fragment.requireView().findViewById<android.view.View>(R.id.cancelCallbackBtn)

        cancel.performClick()
        // The button is disabled while the call runs and enabled again once the call fails.
        assertFalse(cancel.isEnabled)
        backend.awaitMain { viewModel.loadingLiveData.value == false }

        assertEquals(true, viewModel.errorLiveData.value)
        assertFalse(viewModel.loadingLiveData.value!!)
        assertTrue(cancel.isEnabled)
        // A failure shows no toast and leaves the overview on the back stack.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }
}
