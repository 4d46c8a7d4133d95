package com.belretec.messenger.support

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Written: the due-date calculator's names (DobCalculatorFragment). Its binding is AddEmojiBinding's
// mode-6 form (root, continue, cycle, date, due date, pick day, date picker).
val AddEmojiBinding.btnContinue: View get() = secondaryView
val AddEmojiBinding.cycleInput: View get() = headerView
val AddEmojiBinding.dobInput: View get() = bodyView
val AddEmojiBinding.dueCalculatorDateText: View get() = imageView
val AddEmojiBinding.pickDayButton: View get() = actionView
val AddEmojiBinding.showTimePicker: View get() = footerView

/** Written: a date picked in the calculator's date field (kind 0): kept as the period's first day, the due date follows. */
class DateSelectedCallback(val kind: Int, val fragment: DobCalculatorFragment) : (Date) -> Unit {
    override fun invoke(date: Date) {
        fragment.viewModel.selectedDate = date
        fragment.updateDueDate()
    }
}

/**
 * Written: the calculator's clicks: 0 continue (keeps the cycle's length, then the onboarding's next
 * step), 1 (the date row) a date picker for the date field, 2 a list of cycle lengths (as
 * DialogClickListener2's calculator case, out, takes its choice: the length, then the due date).
 */
class DobCalculatorClickListener(val fragment: DobCalculatorFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        val model = fragment.viewModel
        when (kind) {
            0 -> {
                (binding.cycleInput as TextInputEditText).text?.toString()?.toIntOrNull()?.let { model.cycleLength = it }
                if (model.selectedDate != null) fragment.updateDueDate()
                model.nextStep()
            }
            1 -> {
                val dateInput = binding.dobInput as LilEditText
                val calendar = Calendar.getInstance()
                model.selectedDate?.let { calendar.time = it }
                DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
                    val picked = Calendar.getInstance().apply { set(year, month, day) }.time
                    dateInput.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(picked))
                    dateInput.onDateSelectedListener?.invoke(picked)
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
            }
            else -> {
                val lengths = (20..45).map { it.toString() }.toTypedArray()
                AlertDialog.Builder(fragment.requireContext()).setItems(lengths) { dialog, which ->
                    (binding.cycleInput as TextInputEditText).setText(lengths[which])
                    model.cycleLength = lengths[which].toInt()
                    if (model.selectedDate != null) fragment.updateDueDate()
                    dialog.dismiss()
                }.show()
            }
        }
    }
}
