package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification

import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification list from stubs.AppBackend, and marking one read. */
@RunWith(RobolectricTestRunner::class)
class MainNotificationViewModelTest {

    /**
     * `service` is made once from this backend, so the tests and the repositories share one
     * client.
     */
    private val backend = SignedInBackend()
    private val service = backend.contentService()

    @Before
    fun start() {
        backend.addUser()
        // The notifications are stored under this email, which is expected to be the user that
        // `addUser()` creates and `signIn()` signs in.
        backend.post("/_stub/notifications", """{"email":"anna@example.org","notifications":[{"title":"Your box ships today"},{"title":"New article"}]}""")
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    @Test
    fun aNotificationMarkedReadLeavesTheUnreadCount() {
        val repository = NotificationRepository(service)
        val viewModel = MainNotificationViewModel(repository)
        viewModel.loadNotifications()
        backend.awaitMain { viewModel.notification.value != null }
        val list = viewModel.notification.value!!
        // The list comes back in the reverse of the posted order.
        assertEquals(listOf("New article", "Your box ships today"), list.map { it.title })
        assertFalse(viewModel.isLoading.value!!.peekContent())
        // Both notifications start unread, so the count is 2.
        assertEquals(2, service.getNotificationCount().blockingGet().data!!.count)

        // `list[0]` is "New article". `getOrThrow` makes a failed mark fail the test.
        runBlocking { repository.markNotificationAsRead(list[0].id.toString()).getOrThrow() }

        // The unread count drops to 1 on the server before the view model reloads.
        assertEquals(1, service.getNotificationCount().blockingGet().data!!.count)
        viewModel.loadNotifications()
        // The reload is awaited until the first notification shows as seen. Order stays the same,
        // so only that one is true.
        backend.awaitMain { viewModel.notification.value!![0].seen == true }
        assertEquals(listOf(true, false), viewModel.notification.value!!.map { it.seen })
    }

    @Test
    fun aFailedFirstLoadEndsItsProgress() {
        // The backend knows no such path: the first load fails.
        val service = backend.retrofit("https://app.example/web/none/").create(ContentService::class.java)
        val viewModel = MainNotificationViewModel(NotificationRepository(service))
        viewModel.loadNotifications()
        backend.awaitMain { viewModel.error.value != null }
        // After the error, `isLoading` holds false and the progress ends.
        assertFalse(viewModel.isLoading.value!!.peekContent())
    }
}
