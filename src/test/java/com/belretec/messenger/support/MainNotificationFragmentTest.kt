package com.belretec.messenger.support

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Home's notifications tab opens the list of the signed-in user's notifications on stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class MainNotificationFragmentTest {
    private val backend = SignedInBackend()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theNotificationTabListsTheUsersNotifications() {
        backend.addUser()
        backend.post("/_stub/notifications", """{"email":"anna@example.org","notifications":[{"title":"Your box ships today","content":"Tracking inside"},{"title":"New article","content":"Read it now"}]}""")
        backend.signIn()
        // The app's content repository is a process-wide single instance: drop one that an earlier
        // test built on another server, so the graph builds it on this one.
        val mapper = NotificationRepository.markReadMapper
        MarkReadMapper::class.java.getDeclaredField("creator").apply { isAccessible = true }.set(mapper, ContentServiceFactory.INSTANCE)
        MarkReadMapper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(mapper, null)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.notification_screen

        val list = { home.findViewById<RecyclerView>(R.id.mainList) }
        assertTrue(backend.awaitMain { list()?.childCount == 2 })
        val rows = (0 until 2).map { list()!!.getChildAt(it) }
        assertEquals(listOf("New article", "Your box ships today"), rows.map { it.findViewById<TextView>(R.id.notificationTitle).text.toString() })
        assertEquals(listOf("Read it now", "Tracking inside"), rows.map { it.findViewById<TextView>(R.id.notificationDescription).text.toString() })
    }
}
