package com.belretec.messenger.support

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Written for the profile report dialog (ReportBBProfileFragment), from its callers.
// The dialog's names for TpInfoBinding's layout-0 slots (its 11-argument constructor stores the views
// by position): cancel, report, message field, reasons group, progress, then the four reasons.
internal val TpInfoBinding.cancelButton: View get() = registerButton
internal val TpInfoBinding.reportButton: View get() = countryInput
internal val TpInfoBinding.messageInput: View get() = emailInput
internal val TpInfoBinding.reasonsGroup: View get() = firstNameInput
internal val TpInfoBinding.progress: View get() = lastNameInput
internal val TpInfoBinding.anotherReasonButton: View get() = passwordInput
internal val TpInfoBinding.messagesButton: View get() = contentView

/** The report button is off only while "another reason" is checked and its text is empty. */
internal fun ReportBBProfileFragment.updateReportButton() {
    val text = (binding.messageInput as EditText).text
    val other = (binding.reasonsGroup as RadioGroup).checkedRadioButtonId == (binding.anotherReasonButton as RadioButton).id
    (binding.reportButton as Button).isEnabled = !(other && text.isNullOrEmpty())
}

/** MultiTextWatcher's case 10 (a switch class, out): the message text re-checks the report button. */
internal class TextChangeWatcher(val kind: Int, val fragment: ReportBBProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = fragment.updateReportButton()
}

/** A reason picked re-checks the report button. */
internal class RadioCheckListener(val fragment: ReportBBProfileFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) = fragment.updateReportButton()
}

/** 0: cancel closes the dialog; 1: report sends it (reportProfile). */
internal class ReportProfileClickListener(val fragment: ReportBBProfileFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) fragment.dismiss() else fragment.lifecycleScope.launch { reportProfile(fragment) }
    }
}

internal fun ReportBBProfileFragment.setProgressVisible(isVisible: Boolean) =
    ReportBBProfileFragment.setProgressVisible(this, isVisible)

internal fun ReportBBProfileFragment.hostActivity(): FragmentActivity = requireActivity()

internal fun ReportBBProfileFragment.setActionsEnabled(cancelEnabled: Boolean, reportEnabled: Boolean) {
    (binding.cancelButton as Button).isEnabled = cancelEnabled
    (binding.reportButton as Button).isEnabled = reportEnabled
}
