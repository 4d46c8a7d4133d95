package com.belretec.messenger.support

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.SwitchCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.ModularScreenHolderActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsBackend
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The album sheet's reminders row opens the album's reminder screen; turning reminders on and
 * choosing a weekly interval and a time schedules the album's reminder for the day that follows.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsReminderFragmentTest {

    private val albums = PhotoStepsAlbumFragmentTest()

    @After
    fun stop() = albums.stop()

    @Test
    fun aReminderIsScheduledForTheChosenDay() {
        val album = albums.openAlbum()
        val backend = albums.backend
        // The toolbar's right button opens the album sheet; its reminders row opens the screen.
        album.requireView().findViewById<View>(R.id.rightButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = album.childFragmentManager.findFragmentByTag("PhotoStepsAlbumMenuFragment") as PhotoStepsAlbumMenuFragment
        sheet.requireView().findViewById<View>(R.id.item_reminders).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(album.requireActivity()).nextStartedActivity
        val screen = Robolectric.buildActivity(ModularScreenHolderActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.modular_fragmentContainer) as PhotoStepsReminderFragment
        assertEquals("Our baby", fragment.viewModel.selectedAlbum!!.name)

        screen.findViewById<SwitchCompat>(R.id.switch_reminders).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lyt_interval).visibility)
        // Position 4 of the interval picker: weekly, as the user scrolls to it.
        val picker = screen.findViewById<NumberPicker>(R.id.number_picker_interval)
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(picker, 4, true)
        assertEquals("Weekly", screen.findViewById<TextView>(R.id.textView_interval_value).text.toString())
        val now = LocalDateTime.now()
        val hour = (now.hour + 23) % 24
        // Each change of the time saves the reminder: the minute's save ends before the hour changes, so the two can't cross.
        val timePicker = screen.findViewById<TimePicker>(R.id.time_picker)
        timePicker.minute = 15
        shadowOf(Looper.getMainLooper()).idle()
        SignedInBackend.awaitBackgroundIdle()
        timePicker.hour = hour

        val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        var expected = now.toLocalDate().atTime(hour, 15)
        if (!expected.isAfter(now)) expected = expected.plusWeeks(1)
        backend.awaitMain {
            val saved = backend.getJson("/_stub/photo-steps/reminders").asJsonArray
            saved.size() == 1 && saved[0].asJsonObject["time"].asString == "%02d:15:00".format(hour)
        }
        val reminder = backend.getJson("/_stub/photo-steps/reminders").asJsonArray[0].asJsonObject
        assertEquals("week", reminder["interval"].asString)
        assertEquals(1, reminder["interval_value"].asInt)
        assertEquals(expected.format(stamp), reminder["next_notification_at"].asString)
        // The screen shows the day the server scheduled.
        backend.awaitMain {
            screen.findViewById<TextView>(R.id.textView_reminder_switch_description).text.contains("%02d:15".format(hour))
        }
        assertTrue(screen.findViewById<TextView>(R.id.textView_reminder_switch_description).isShown)
    }
}
