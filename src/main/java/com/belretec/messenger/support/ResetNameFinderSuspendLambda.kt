/*
 * Finishes a name-finder reset. If the reset state is null, three back presses are sent and a
 * reset event is posted to the shared view model. Otherwise a success snackbar is shown.
 */
package com.belretec.messenger.support

import android.widget.FrameLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R

suspend fun ResetNameFinderDialog.resetNameFinderSuspendLambda() {
    if (this.viewModel.resetNameFinderState() == null) {
        this.activity?.onBackPressed()
        this.activity?.onBackPressed()
        this.activity?.onBackPressed()
        this.sharedViewModel.notifyResetListener.value = Event(true)
        return
    }

    SnackbarHelper.showMessage(this.requireActivity(), this.binding.root as FrameLayout, "", this.resources.getString(R.string.norrifen_app_namefinder_restart_success_restart), MessageType.SUCCESS, null, 64)
}
