/*
 * Builds the photo-steps reminder settings screen. onCreateView inflates the layout, looks up
 * every required view by ID and packs a subset into a CheckoutBinding. onViewCreated reads the
 * album argument into the view model, fills the interval picker from createIntervalOptions, sets
 * default texts, and attaches listeners that each receive this fragment. It then starts three
 * observers: state and errors in the view lifecycle scope, and selection in the view model's
 * scope. The notification permission launcher is registered in onCreate, because the Activity
 * Result API requires registration before the fragment reaches the started state.
 */
package com.belretec.messenger.support

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.ScrollView
import android.widget.TextView
import android.widget.TimePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminderInterval
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.notifications.PhotoStepsReminderNotificationsViewModel
import kotlinx.coroutines.launch
import com.belretec.messenger.support.ReminderCheckedChangeHandler as CheckedChangeHandler
import com.belretec.messenger.support.ReminderBundleExtras as BundleExtras

class PhotoStepsReminderFragment : InjectedBaseFragment() {

    val viewModel: PhotoStepsReminderNotificationsViewModel by viewModels()
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException. The
     * result callback ignores the isGranted value, so any follow-up after a permission request has
     * to read the state again, for example through hasNotificationPermission.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Assigned in onCreateView and reassigned for each new view, so it must not be read before
     * onCreateView or kept after the view is destroyed.
     */
    lateinit var binding: CheckoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here rather than in onViewCreated, because
        // registerForActivityResult throws once the fragment is past the created state.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // attaching here would add the view twice.
        val root = inflater.inflate(R.layout.fragment_photo_steps_reminder_notifications, container, false)

        // Each lookup throws a NullPointerException that names the missing resource, so a layout
        // without one of these IDs fails at inflation time rather than at first use. The two
        // divider lookups are only checked for presence; their results are not kept.
        root.findViewById<View>(R.id.divider)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.divider)))
        root.findViewById<View>(R.id.divider_1)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.divider_1)))
        val dividerIntPick = root.findViewById<View>(R.id.divider_interval_picker)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.divider_interval_picker)))
        val dividerIntPickLyt = root.findViewById<View>(R.id.divider_interval_picker_lyt)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.divider_interval_picker_lyt)))
        val dividerTimePick = root.findViewById<View>(R.id.divider_time_picker)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.divider_time_picker)))
        val dividerTimePickLyt = root.findViewById<View>(R.id.divider_time_picker_lyt)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.divider_time_picker_lyt)))
        val layoutInvitation = root.findViewById<ScrollView>(R.id.layout_invitation)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.layout_invitation)))
        val lytInterval = root.findViewById<ConstraintLayout>(R.id.lyt_interval)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.lyt_interval)))
        val lytTime = root.findViewById<ConstraintLayout>(R.id.lyt_time)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.lyt_time)))
        val numberPickerInterval = root.findViewById<NumberPicker>(R.id.number_picker_interval)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.number_picker_interval)))
        val progress = root.findViewById<NorrifenProgress>(R.id.progress)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.progress)))
        val switchReminders = root.findViewById<SwitchCompat>(R.id.switch_reminders)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.switch_reminders)))
        val textView44 = root.findViewById<TextView>(R.id.textView44)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.textView44)))
        val textViewInterval = root.findViewById<TextView>(R.id.textView_interval)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.textView_interval)))
        val textViewIntervalValue = root.findViewById<TextView>(R.id.textView_interval_value)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.textView_interval_value)))
        val textViewReminderSwitch = root.findViewById<TextView>(R.id.textView_reminder_switch)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.textView_reminder_switch)))
        val textViewReminderSwitchDescription = root.findViewById<TextView>(R.id.textView_reminder_switch_description)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.textView_reminder_switch_description)))
        val textViewTime = root.findViewById<TextView>(R.id.textView_time)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.textView_time)))
        val textViewTimeValue = root.findViewById<TextView>(R.id.textView_time_value)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.textView_time_value)))
        val timePicker = root.findViewById<TimePicker>(R.id.time_picker)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.time_picker)))
        val toolbar = root.findViewById<LilToolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.toolbar)))
        val viewSwitchReminders = root.findViewById<View>(R.id.view_switch_reminders)
            ?: throw NullPointerException("Missing required view with ID: ".concat(root.resources.getResourceName(R.id.view_switch_reminders)))


        // The root is cast to ConstraintLayout, so a layout whose root is another type throws
        // ClassCastException. Arguments are positional and must follow the CheckoutBinding
        // constructor order.
        binding = CheckoutBinding(
            root as ConstraintLayout, dividerIntPick, dividerIntPickLyt, dividerTimePick, dividerTimePickLyt,
            lytInterval, lytTime, numberPickerInterval, switchReminders,
            textViewIntervalValue, textViewReminderSwitchDescription, textViewTimeValue,
            timePicker, toolbar, viewSwitchReminders
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The album stays null when there are no arguments. Before API 33 the safe cast turns a
        // missing or wrongly typed "album" entry into null. On API 33 and later the helper's
        // result is cast with as, which throws if it returns a non-null value of another type.
        viewModel.selectedAlbum = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtras.getAlbumFromBundle(it) as PhotoStepsAlbum?
            } else {
                it.getSerializable("album") as? PhotoStepsAlbum
            }
        }

        (binding.numberPickerInterval as NumberPicker).minValue = 0
        (binding.numberPickerInterval as NumberPicker).maxValue = 6

        // The picker range 0..6 gives seven positions, matching the seven options, so picker value
        // i shows the label of intervalOptions[i]. For example, value 4 shows the weekly label.
        // Changing the option count means changing maxValue and the Array size together.
        val intervalOptions = createIntervalOptions()
        val values = Array(7) { index ->
            intervalOptions[index].value
        }
        (binding.numberPickerInterval as NumberPicker).displayedValues = values

        (binding.textViewTimeValue as TextView).text =
            "12:00"
        // The default label is option index 3, the every-4-days entry, taken from a second call to
        // createIntervalOptions. It only sets the text and does not set the picker's value, which
        // stays at its current value (0 on a fresh picker).
        val intervalText =
            createIntervalOptions()[3].value
        (binding.textViewIntervalValue as TextView).text = intervalText

        (binding.numberPickerInterval as NumberPicker).setOnValueChangedListener(NumberValueListener(this))
        (binding.timePicker as TimePicker).setOnTimeChangedListener(TimeChangeListener(this))
        (binding.timePicker as TimePicker).setIs24HourView(true)
        // All three click targets share one listener type. The second argument is the only thing
        // that tells them apart inside the listener.
        binding.lytInterval.setOnClickListener(OptionClickListener(this, 0))
        binding.textViewIntervalValue.setOnClickListener(OptionClickListener(this, 1))
        binding.textViewTimeValue.setOnClickListener(OptionClickListener(this, 2))
        (binding.switchReminders as SwitchCompat).setOnCheckedChangeListener(CheckedChangeHandler(7, this))
        (binding.toolbar as LilToolbar).setRightClickListener(RightClickListener(this, 0))

        // Separate launches let each observer run on its own. The view lifecycle scope is used, so
        // these are cancelled in onDestroyView and started again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { observeReminderState(this@PhotoStepsReminderFragment) }
        // Both launches take the fragment and are cancelled with the view, so they cannot touch a
        // destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch { observeReminderErrors(this@PhotoStepsReminderFragment) }
        // The view model is copied to a local so that the coroutine captures the view model and
        // not the fragment. It runs in viewModelScope, so it survives view recreation and ends
        // only when the view model is cleared; each call of onViewCreated starts one more.
        val viewModel = this.viewModel
        viewModel.viewModelScope.launch { observeReminderSelection(viewModel) }
    }

    /**
     * requireContext throws if the fragment is not attached, so call this only while it is added.
     */
    fun hasNotificationPermission(): Boolean {
        // From API 33 on, posting notifications needs the runtime POST_NOTIFICATIONS grant.
        // Earlier versions have no such permission, so the check falls back to whether the user
        // has enabled notifications for the app.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Returns false when the user has switched off all notifications for the app in system
            // settings.
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }
    }

    /**
     * Returns seven options in a fixed order, each pairing a label with a unit and a count: DAY
     * with 1 to 4, WEEK with 1 and 2, MONTH with 1. The picker maps its index straight onto this
     * order, and index 3 is the default label, so reordering or inserting entries changes what
     * both pick. Labels come from getString, which needs the fragment to be attached, and each
     * call builds a new array.
     */
    fun createIntervalOptions(): Array<IntervalReminder> {
        return arrayOf(
            IntervalReminder(
                getString(R.string.norrifen_app_photosteps_reminder_interval_daily),
                PhotoStepsReminderInterval.DAY,
                1
            ),
            IntervalReminder(
                getString(R.string.norrifen_app_photosteps_reminder_interval_every_x_days, 2),
                PhotoStepsReminderInterval.DAY,
                2
            ),
            IntervalReminder(
                getString(R.string.norrifen_app_photosteps_reminder_interval_every_x_days, 3),
                PhotoStepsReminderInterval.DAY, 3
            ),
            IntervalReminder(
                getString(R.string.norrifen_app_photosteps_reminder_interval_every_x_days, 4),
                PhotoStepsReminderInterval.DAY, 4
            ),
            IntervalReminder(
                getString(R.string.norrifen_app_photosteps_reminder_interval_weeekly, 1),
                PhotoStepsReminderInterval.WEEK, 1
            ),
            IntervalReminder(
                getString(R.string.norrifen_app_photosteps_reminder_interval_every_x_weeks, 2),
                PhotoStepsReminderInterval.WEEK, 2
            ),
            IntervalReminder(
                getString(R.string.norrifen_app_photosteps_reminder_interval_monthly, 1),
                PhotoStepsReminderInterval.MONTH, 1
            )
        )
    }
}
