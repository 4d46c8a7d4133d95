/*
 * Checks what the reminder screen's view model sends to the backend. The album helper creates an
 * album through CreateNewAlbumViewModel, the view model gets that album and a schedule, and
 * reminders() reads back the list the backend recorded. One test expects a single reminder with
 * the chosen interval, count and next time. The other turns reminders off and expects nothing
 * recorded.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.notifications

import com.google.gson.JsonArray
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbumType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminderInterval
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel
import java.time.LocalDate
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The album's reminder as the reminder screen's view model sends it, against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsReminderNotificationsViewModelTest {
    private val backend = PhotoStepsBackend()
    /**
     * One repository for one user is shared by the album helper and the view model, so the
     * reminder is sent for that user's own album.
     */
    private val repository = backend.repository("anna@example.org")

    @After
    fun stop() = backend.shutdown()

    private fun album(): PhotoStepsAlbum {
        val create = CreateNewAlbumViewModel(repository)
        create.albumName = "Bump"
        create.albumType = PhotoStepsAlbumType.PREGNANCY
        create.createAlbum()
        backend.awaitMain { create.albumResult.value != null }
        return create.albumResult.value!!
    }

    /**
     * Fetches the recorded reminders afresh on each call, so awaitMain can poll it until the
     * expected count appears.
     */
    private fun reminders(): JsonArray = backend.getJson("/_stub/photo-steps/reminders").asJsonArray

    @Test
    fun aReminderIsScheduledForTheChosenDayAndTime() {
        val viewModel = PhotoStepsReminderNotificationsViewModel(repository)
        viewModel.selectedAlbum = album()
        viewModel.reminderTime = "08:15:00"
        viewModel.reminderInterval = PhotoStepsReminderInterval.WEEK
        viewModel.reminderIntervalCount = 2
        viewModel.scheduleReminder()
        backend.awaitMain { reminders().size() == 1 }

        val reminder = reminders()[0].asJsonObject
        assertEquals("week", reminder.get("interval").asString)
        assertEquals(2, reminder.get("interval_value").asInt)
        // Today at 08:15 while that is still ahead, else two weeks on.
        val today = LocalDate.now()
        // For example, if the test runs at 07:00 the expected day is today. If it runs at 09:00,
        // the expected day is two weeks later, matching WEEK with a count of 2.
        val day = if (LocalTime.now().isBefore(LocalTime.of(8, 15))) today else today.plusWeeks(2)
        assertEquals("$day 08:15:00", reminder.get("next_notification_at").asString)
    }

    @Test
    fun remindersTurnedOffSendNothing() {
        val viewModel = PhotoStepsReminderNotificationsViewModel(repository)
        viewModel.selectedAlbum = album()
        viewModel.remindersEnabled = false
        viewModel.scheduleReminder()
        // Nothing is expected to arrive, so there is no condition to wait for. The pause gives any
        // send time to land before the count is read.
        Thread.sleep(200)
        backend.awaitMain { true }
        assertEquals(0, reminders().size())
    }
}
