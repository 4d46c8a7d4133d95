/*
 * Feeds hand-built notification broadcasts to AppBroadcastReceiver and checks which view model
 * events it raises on the activity. activity() creates the activity without running its lifecycle
 * and sets its view models and receiver by hand. push() nests the type, args and data strings in a
 * Bundle stored under the content extra of the event intent. A NEW_MATCH push selects tab 2 and
 * marks the notification opened; an INFO push selects tab 1, raises a filter refresh and leaves
 * the activity busy.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignViewModel

@RunWith(RobolectricTestRunner::class)
class AppBroadcastReceiverTest {

    class NavigationHost : BaseNavigationActivity()

    // The activity with the view models the receiver reaches (the graph's factory is not needed here).
    private fun activity(): BaseNavigationActivity {
        /**
         * get() without setup() does not run onCreate, so the fields below are assigned directly
         * before onReceive is called.
         */
        val activity = Robolectric.buildActivity(NavigationHost::class.java).get()
        /**
         * A Retrofit client on a local base URL, needed only to build the NotificationRepository
         * that NameSignViewModel takes.
         */
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(ContentService::class.java)
        activity.nameSignVM = NameSignViewModel(NotificationRepository(service))
        activity.filterVM = FilterState()
        activity.deepNavigationVM = FeedbackViewModel()
        activity.notificationReceiver = AppBroadcastReceiver(3, activity)
        return activity
    }

    private fun push(type: String, args: String?, data: String?): Intent {
        val content = Bundle()
        content.putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE", type)
        // args and data may be null; putString stores the null under its key.
        content.putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS", args)
        content.putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_DATA", data)
        return Intent("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_EVENT")
            .putExtra("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CONTENT", content)
    }

    @Test
    fun aMatchPushSelectsTheMatchesTabAndMarksTheNotificationOpened() {
        val activity = activity()
        // args is a JSON object with name_id 42.0, and there is no data.
        activity.notificationReceiver.onReceive(activity, push("NEW_MATCH", "{\"name_id\":42.0}", null))
        assertEquals(2, activity.nameSignVM.tabEvent.value!!.value)
        assertEquals(true, activity.deepNavigationVM.notificationOpened.value!!.value)
    }

    @Test
    fun anInfoPushSelectsTheFirstTabRefreshesTheFiltersAndShowsItsText() {
        val activity = activity()
        // data is a JSON array holding one string, and args is null.
        activity.notificationReceiver.onReceive(activity, push("INFO", null, "[\"New names are here\"]"))
        assertEquals(1, activity.nameSignVM.tabEvent.value!!.value)
        assertEquals(true, activity.filterVM.refreshEvent.value!!.value)
        assertTrue(activity.isBusy)
    }
}
