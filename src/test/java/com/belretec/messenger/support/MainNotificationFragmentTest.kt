/*
 * Covers home's notifications tab against the app backend. openTab adds a user, seeds that user's
 * notifications, signs in and builds HomeActivity. It then selects the notifications item in the
 * bottom navigation. The tests wait for the list rows, then check titles and order, the badge, a
 * row's dialog leading to Baby Buddies, and swipe removal. In the swipe test, notifications of
 * type 11 stay while others are deleted on the server.
 */
package com.belretec.messenger.support

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Home's notifications tab opens the list of the signed-in user's notifications on stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class MainNotificationFragmentTest {
    /**
     * Shared by openTab and the tests; stop() shuts it down after each test.
     */
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    /**
     * The notifications JSON is posted before sign-in and before home exists, so the first load
     * already sees it.
     */
    private fun openTab(notificationsJson: String): HomeActivity {
        backend.addUser()
        backend.post("/_stub/notifications", """{"email":"anna@example.org","notifications":$notificationsJson}""")
        backend.signIn()
        // Picasso's content provider is set up by hand before HomeActivity is built.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting selectedItemId selects the tab as a tap would, so home switches to the
        // notifications screen.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.notification_screen
        return home
    }

    @Test
    fun theNotificationTabListsTheUsersNotifications() {
        val home = openTab("""[{"title":"Your box ships today","content":"Tracking inside"},{"title":"New article","content":"Read it now"}]""")

        // A lambda, so each call looks the list up again; it may not exist yet, which the ?. calls
        // allow for.
        val list = { home.findViewById<RecyclerView>(R.id.mainList) }
        assertTrue(backend.awaitMain { list()?.childCount == 2 })
        val rows = (0 until 2).map { list()!!.getChildAt(it) }
        // The rows come in reverse of posting order: "New article", posted second, is first.
        assertEquals(listOf("New article", "Your box ships today"), rows.map { it.findViewById<TextView>(R.id.notificationTitle).text.toString() })
        assertEquals(listOf("Read it now", "Tracking inside"), rows.map { it.findViewById<TextView>(R.id.notificationDescription).text.toString() })
    }

    @Test
    fun aNotificationWithoutTitleShowsItsTypesTitle() {
        // Type 13: new families near the user.
        val home = openTab("""[{"content":"Say hello","type":13,"params":{}}]""")
        val list = { home.findViewById<RecyclerView>(R.id.mainList) }
        assertTrue(backend.awaitMain { list()?.childCount == 1 })
        // With no title given, the row shows the string resource for type 13.
        assertEquals(home.getString(R.string.norrifen_app_notification_family_new_users_title),
            list()!!.getChildAt(0).findViewById<TextView>(R.id.notificationTitle).text.toString())
    }

    @Test
    fun theNotificationTabsBadgeShowsTheUnseenCount() {
        val home = openTab("""[{"title":"One","content":"a"},{"title":"Two","content":"b"}]""")
        val navigation = home.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Both seeded notifications count as unseen, so the badge reads 2.
        assertTrue(backend.awaitMain { navigation.getBadge(R.id.notification_screen)?.number == 2 })
    }

    @Test
    fun aBabyBuddiesNotificationsButtonOpensBabyBuddies() {
        val home = openTab("""[{"title":"New families nearby","content":"Say hello","type":15,"params":{}}]""")
        val list = { home.findViewById<RecyclerView>(R.id.mainList) }
        assertTrue(backend.awaitMain { list()?.childCount == 1 })
        list()!!.getChildAt(0).performClick()

        // The row's click shows an AlertDialog, and its positive button leads on.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity consumes the intent, so this is the activity the dialog's button
        // started.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ModularScreenHolderActivity::class.java.name, started.component!!.className)
        // The holder is told which screen to show through the serializable extra screen_type.
        assertEquals(BabyBuddiesScreen, started.getSerializableExtra("screen_type"))
    }

    @Test
    fun aSwipedNotificationIsRemovedOnTheServerButTypeElevenStays() {
        val home = openTab("""[{"title":"Kept","type":11,"params":{}},{"title":"Old news","type":1,"params":{}}]""")
        assertTrue(backend.awaitMain { home.findViewById<RecyclerView>(R.id.mainList)?.childCount == 2 })
        val list = home.findViewById<RecyclerView>(R.id.mainList)
        // The tab's holder shows the notifications screen in its pager.
        val holder = home.supportFragmentManager.fragments.filterIsInstance<NotificationHolderFragment>().single()
        val fragment = holder.childFragmentManager.fragments.filterIsInstance<MainNotificationFragment>().single()
        // The swipe callback is built by hand on the tab's fragment, so onSwiped can be called
        // without a touch gesture.
        val swipe = SwipeCallback(fragment, home, 2)

        // The newest first: "Old news", then "Kept" (type 11).
        swipe.onSwiped(list.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        // The test waits for the list to bind position 0 again after the first swipe before
        // swiping it.
        assertTrue(backend.awaitMain { list.findViewHolderForAdapterPosition(0) != null })
        swipe.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)

        // getAllNotifications returns an RxJava Single, and blockingGet waits for the server's
        // current list.
        val onServer = { backend.contentService().getAllNotifications().blockingGet().map { it.title } }
        // Only the type 1 notification is deleted, so the server keeps just "Kept".
        assertTrue(backend.awaitMain { onServer() == listOf("Kept") })
        // The adapter's own items must match the server, not just the rows on screen.
        assertEquals(listOf("Kept"), fragment.adapter.items.map { (it as NotificationContentResponse).title })
        // The list shows each remaining notification once.
        val shown = { (0 until list.laidOut()).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) >= 0 }
            .map { it.findViewById<TextView>(R.id.notificationTitle).text.toString() } }
        // Waiting first and then asserting makes a failure show the rows actually present.
        backend.awaitMain { shown() == listOf("Kept") }
        assertEquals(listOf("Kept"), shown())
    }
}
