/*
 * Shows a due-date calculator screen with a date field, a cycle-length field and a text that
 * displays the computed due date. onCreateView inflates the layout and builds the binding.
 * onViewCreated fills the fields from the activity-scoped CwOnboardingViewModel and wires the date
 * callback and three click listeners, told apart by index 0 to 2. updateDueDate reads the stored
 * date and cycle length back from the view model, stores the result there in seconds and shows it.
 * binding must be assigned in onCreateView before either of the later methods runs.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.SettingsDueDates as AppUtils
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class DobCalculatorFragment : BaseFragment() {
    lateinit var binding: AddEmojiBinding

    /**
     * Scoped to the activity, so the stored date, cycle length and due date are shared with other
     * fragments of the same activity.
     */
    val viewModel: CwOnboardingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_cw_dob_calc_onboarding, container, false)
        // Every required child view is looked up in turn; the first missing one is reported by its ID.
        var id = R.id.btn_continue
        run {
            val btnContinue = ViewBindings.findChildViewById<Button>(inflate, R.id.btn_continue) ?: return@run
            id = R.id.calendarIcon
            // This icon is only checked for presence and is not kept in the binding.
            ViewBindings.findChildViewById<ImageView>(inflate, R.id.calendarIcon) ?: return@run
            id = R.id.cycleInput
            val cycleInput = ViewBindings.findChildViewById<TextInputEditText>(inflate, R.id.cycleInput) ?: return@run
            id = R.id.dobInput
            val dobInput = ViewBindings.findChildViewById<LilEditText>(inflate, R.id.dobInput) ?: return@run
            id = R.id.dueCalculatorDateText
            val dueCalculatorDateText =
                ViewBindings.findChildViewById<TextView>(inflate, R.id.dueCalculatorDateText) ?: return@run
            id = R.id.dueDateHolder
            ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.dueDateHolder) ?: return@run
            id = R.id.pickDayBUtton
            val pickDayButton = ViewBindings.findChildViewById<View>(inflate, R.id.pickDayBUtton) ?: return@run
            id = R.id.showTimePicker
            val showTimePicker = ViewBindings.findChildViewById<View>(inflate, R.id.showTimePicker) ?: return@run
            // The binding is built only once all eight lookups succeed, and the cast requires the
            // layout root to be a ScrollView.
            binding = AddEmojiBinding(
                inflate as ScrollView,
                btnContinue,
                cycleInput,
                dobInput,
                dueCalculatorDateText,
                pickDayButton,
                showTimePicker,
                6
            )

            return binding.root
        }
        // Reached only when a lookup returned null, with id still holding that view's ID.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A date already in the view model is shown in the device locale's medium format, so an
        // earlier entry reappears when the view is recreated.
        viewModel.selectedDate?.let {
            (binding.dobInput as LilEditText).setText(
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(it)
            )
        }
        (binding.cycleInput as TextInputEditText).setText(viewModel.cycleLength.toString())

        (binding.dobInput as LilEditText).onDateSelectedListener = DateSelectedCallback(0, this)

        (binding.btnContinue as Button).setOnClickListener(DobCalculatorClickListener(this, 0))
        binding.pickDayButton.setOnClickListener(DobCalculatorClickListener(this, 1))
        binding.showTimePicker.setOnClickListener(DobCalculatorClickListener(this, 2))
    }

    fun updateDueDate() {
        // Throws if no date has been stored yet, so callers must set viewModel.selectedDate before
        // calling.
        val date = viewModel.selectedDate!!

        val dueDateMillis = AppUtils.getDueDateMillis(date, viewModel.cycleLength)
        // Integer division keeps whole seconds and drops the rest; for example, 90_061_500 ms
        // becomes 90_061.
        viewModel.dueDate = dueDateMillis / 1000

        val dueDateUI = Date(dueDateMillis)

        // The formatter is built with the current default locale on each call, matching the format
        // used in onViewCreated.
        val deviceLang = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        val formattedDate = deviceLang.format(dueDateUI)

        (binding.dueCalculatorDateText as TextView).text = formattedDate
    }
}
