package com.belretec.messenger.support

import android.view.View
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminder
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.notifications.PhotoStepsReminderNotificationsViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.filterIsInstance

/*
 * Written for PhotoStepsReminderFragment (missing from the tree): its binding, its listeners under
 * the names the fragment gives them (each with the case it uses), and its three collectors.
 */

/**
 * The reminder screen's views, in the order PhotoStepsReminderFragment binds them. Field names are
 * OptionClickListener's; the fragment's own names for three of them are the extensions below.
 */
class CheckoutBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val dividerIntervalPicker: View,
    @JvmField val dividerIntervalPickerLyt: View,
    @JvmField val dividerTimePicker: View,
    @JvmField val dividerTimePickerLyt: View,
    @JvmField val lytInterval: View,
    @JvmField val lytTime: View,
    @JvmField val numberPickerInterval: View,
    @JvmField val reminderSwitch: View,
    @JvmField val intervalLabel: View,
    @JvmField val reminderSubtitle: View,
    @JvmField val timeLabel: View,
    @JvmField val timePicker: View,
    @JvmField val toolbar: View,
    @JvmField val viewSwitchReminders: View
)

val CheckoutBinding.switchReminders: View get() = reminderSwitch
val CheckoutBinding.textViewIntervalValue: View get() = intervalLabel
val CheckoutBinding.textViewTimeValue: View get() = timeLabel

/** The modular screen of an album's reminder (the album sheet's reminders row opens it). */
class PhotoStepsAlbumPick(val album: PhotoStepsAlbum) : SerializableBase()

/** The interval picker: the picked option (createIntervalOptions' order) becomes the reminder's interval. */
class NumberValueListener(val fragment: PhotoStepsReminderFragment) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        val option = fragment.createIntervalOptions()[newVal]
        (fragment.binding.intervalLabel as TextView).text = option.value
        fragment.viewModel.reminderInterval = option.intervalType
        fragment.viewModel.reminderIntervalCount = option.intervalCount
        fragment.viewModel.scheduleReminder()
    }
}

/** The time picker: the picked time becomes the reminder's time ("HH:mm:ss"). */
class TimeChangeListener(val fragment: PhotoStepsReminderFragment) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        (fragment.binding.timeLabel as TextView).text = String.format(Locale.ROOT, "%02d:%02d", hourOfDay, minute)
        // Kept as UTC, as the view model keeps its default time (DateFormatter.convertDate).
        val local = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, hourOfDay); set(java.util.Calendar.MINUTE, minute); set(java.util.Calendar.SECOND, 0)
        }
        fragment.viewModel.reminderTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(DateFormatter.convertDate(local.time))
        fragment.viewModel.scheduleReminder()
    }
}

/** 0: the toolbar's right button closes the screen. */
class RightClickListener(val fragment: PhotoStepsReminderFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}

/**
 * CheckedChangeHandler's case 7 (the reminder switch), written until CheckedChangeHandler compiles:
 * the view model takes the new state and sends the reminder (`onSettingsChanged`:
 * `scheduleReminder`); the rows show only while reminders are on.
 */
class ReminderCheckedChangeHandler(val kind: Int, val fragment: PhotoStepsReminderFragment) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, newValue: Boolean) {
        val model = fragment.viewModel
        model.remindersEnabled = newValue
        model.scheduleReminder()
        val binding = fragment.binding
        binding.reminderSubtitle.visibility = if (newValue) View.VISIBLE else View.INVISIBLE
        val rows = if (newValue) View.VISIBLE else View.GONE
        binding.lytInterval.visibility = rows
        binding.lytTime.visibility = rows
        binding.dividerIntervalPickerLyt.visibility = rows
        binding.dividerTimePickerLyt.visibility = rows
        if (!newValue) {
            binding.dividerIntervalPicker.visibility = View.GONE
            binding.dividerTimePicker.visibility = View.GONE
            binding.numberPickerInterval.visibility = View.GONE
            binding.timePicker.visibility = View.GONE
        }
    }
}

/** The saved reminder's next notification ("yyyy-MM-dd HH:mm:ss") shows under the switch. */
suspend fun observeReminderState(fragment: PhotoStepsReminderFragment) {
    fragment.viewModel.uiState.filterIsInstance<PhotoStepsReminder>().collect { reminder ->
        val next = reminder.next_notification_at ?: return@collect
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(next) ?: return@collect
        val pattern = (DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()) as SimpleDateFormat).toPattern()
        val shown = SimpleDateFormat("$pattern, HH:mm", Locale.getDefault()).format(date)
        (fragment.binding.reminderSubtitle as TextView).text =
            fragment.getString(R.string.norrifen_app_photosteps_reminder_on_subheadline, shown)
    }
}

/** A failed change shows its message. */
suspend fun observeReminderErrors(fragment: PhotoStepsReminderFragment) {
    fragment.viewModel.errorState.filterIsInstance<ErrorMessage>().collect {
        SnackbarHelper.showSnackbar(fragment.activity, fragment.binding.root, it.message, null, MessageType.ERROR, null)
    }
}

/** The selection follows the reminder the server saved (its time, interval and count). */
suspend fun observeReminderSelection(viewModel: PhotoStepsReminderNotificationsViewModel) {
    viewModel.uiState.filterIsInstance<PhotoStepsReminder>().collect { reminder ->
        reminder.time?.let { viewModel.reminderTime = it }
        reminder.interval?.let { viewModel.reminderInterval = it }
        reminder.interval_value?.let { viewModel.reminderIntervalCount = it }
    }
}

/** Java's String.concat, which Kotlin hides (the fragment's missing-view messages call it). */
fun String.concat(other: String): String = this + other

/** A copy of BundleExtras.getAlbumFromBundle until BundleExtras builds (it needs MenuOption, not in the tree). */
object ReminderBundleExtras {
    @Suppress("DEPRECATION")
    fun getAlbumFromBundle(bundle: android.os.Bundle): java.io.Serializable? =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("album", PhotoStepsAlbum::class.java)
        } else {
            bundle.getSerializable("album") as? PhotoStepsAlbum
        }
}
