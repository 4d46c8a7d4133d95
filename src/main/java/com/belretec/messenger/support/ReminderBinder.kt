/*
 * Applies photo-steps reminder data to the reminder fragment's views. kind 0 takes the next
 * reminder time as a string and shows it in the subtitle. Any other kind takes a
 * PhotoStepsReminder and sets the switch, the interval text and the time text. transform always
 * returns Unit.
 */
package com.belretec.messenger.support

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReminderBinder(
    val fragment: PhotoStepsReminderFragment,
    val kind: Int
) : Transformer {
    override suspend fun transform(value: Any?): Any? {
        when (kind) {
            0 -> {
                val it = value as String
                // The string is parsed as yyyy-MM-dd HH:mm:ss and passed through
                // DateFormatter.toDisplayDate. It is then formatted with the locale's SHORT date
                // pattern (DateFormat style 3) followed by ", HH:mm".
                val datePart = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it)?.let { d -> DateFormatter.toDisplayDate(d) }.let { f -> SimpleDateFormat("${(DateFormat.getDateInstance(3, Locale.getDefault()) as SimpleDateFormat).toPattern()}, HH:mm", Locale.getDefault()).format(f) }
                (fragment.binding.reminderSubtitle as TextView).text = fragment.getString(R.string.norrifen_app_photosteps_reminder_on_subheadline, datePart)
                return Unit
            }
            else -> {
                val reminder = value as PhotoStepsReminder
                // The switch is checked only when is_on is exactly 1.
                val enabled = reminder.is_on == 1
                (fragment.binding.reminderSwitch as SwitchCompat).isChecked = enabled
                val intervalEnum = reminder.interval
                // A null interval maps to -1 and shows the every-x-days text for 4 days. An
                // interval_value of 1 gives the daily or weekly text. Otherwise the count is put
                // into the text, so a value of 3 in case 2 gives every-x-weeks with 3. A case the
                // switch map has no entry for throws ApiException(7).
                val intervalText = when (intervalEnum?.let { ReminderSwitchMaps.interval[intervalEnum.ordinal] } ?: -1) {
                    -1 -> fragment.getString(R.string.norrifen_app_photosteps_reminder_interval_every_x_days, 4)
                    1 -> if (reminder.interval_value == 1) fragment.getString(R.string.norrifen_app_photosteps_reminder_interval_daily) else fragment.getString(R.string.norrifen_app_photosteps_reminder_interval_every_x_days, reminder.interval_value)
                    2 -> if (reminder.interval_value == 1) fragment.getString(R.string.norrifen_app_photosteps_reminder_interval_weeekly) else fragment.getString(R.string.norrifen_app_photosteps_reminder_interval_every_x_weeks, reminder.interval_value)
                    3 -> fragment.getString(R.string.norrifen_app_photosteps_reminder_interval_monthly)
                    else -> throw ApiException(7)
                }
                (fragment.binding.intervalText as TextView).text = intervalText
                // A null time is read as 12:00:00. The seconds are dropped when the result is
                // formatted as HH:mm.
                val timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(DateFormatter.toDisplayDate(SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(reminder.time ?: "12:00:00") ?: Date()))
                (fragment.binding.timeText as TextView).text = timeText
                return Unit
            }
        }
    }
}
