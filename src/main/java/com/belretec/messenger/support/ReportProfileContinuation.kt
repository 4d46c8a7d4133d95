/*
 * Submits a report on a profile. It shows progress, picks a reason from the checked radio button
 * or the typed message, and calls the view model. On failure it hides progress, shows an error
 * snackbar and returns. On success it shows a success snackbar, disables the actions, flags the
 * profile as reported and pushes one-shot values to two state holders.
 */
package com.belretec.messenger.support

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.CoroutineScope
import com.belretec.messenger.support.ReportContext as ReportReason

internal suspend fun CoroutineScope.reportProfile(fragment: ReportBBProfileFragment) {
    fragment.setProgressVisible(true)
    val viewModel = fragment.reportViewModel
    val profile = fragment.activityViewModel.profile
    // checkedRadioButtonId is -1 when nothing is checked, which matches none of the ids, so the
    // free-text branch is used.
    val checkedId = (fragment.binding.firstNameInput as RadioGroup).checkedRadioButtonId
    // Preset reasons come from the radio buttons, anything else is the free-text message
    val reason = if (checkedId == fragment.binding.sexSelector.id) {
        ReportReason.SECOND_PRESET
    } else if (checkedId == fragment.binding.contentView.id) {
        ReportReason.FIRST_PRESET
    } else if (checkedId == fragment.binding.showCountryPicker.id) {
        ReportReason.THIRD_PRESET
    } else {
        ReportReason((fragment.binding.emailInput as EditText).text.toString())
    }

    // A null result is treated as success. Any non-null value carries the title and message for
    // the error snackbar.
    val failure = viewModel.reportBabyBuddyProfile(profile, reason)
    if (failure != null) {
        fragment.setProgressVisible(false)
        SnackbarHelper.show(fragment.hostActivity(), fragment.binding.root, failure.title, failure.message, MessageType.ERROR, null, 64)
        return
    }

    fragment.setProgressVisible(false)
    // When the fragment has no activity, the success snackbar is skipped, but the state updates
    // below still run.
    val activity = fragment.activity
    if (activity != null) {
        val contentView = activity.findViewById<View>(android.R.id.content)
        if (contentView != null) {
            SnackbarHelper.show(fragment.hostActivity(), contentView, null, fragment.getString(R.string.norrifen_app_baby_buddies_report_user_success), MessageType.SUCCESS, null, 64)
        }
    }

    fragment.setActionsEnabled(false, false)
    // The profile is read again here, and a null profile simply skips the reported flag.
    val reportedProfile = fragment.activityViewModel.profile
    if (reportedProfile != null) {
        reportedProfile.isReportedOrBlocked = true
    }

    fragment.activityViewModel.radiusState.updateValue(OneShot(false))
    fragment.activityViewModel.latitudeState.updateValue(OneShot(true))
}
