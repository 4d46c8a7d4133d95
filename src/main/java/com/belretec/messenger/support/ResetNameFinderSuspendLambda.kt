package com.belretec.messenger.support

import android.widget.FrameLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.reset.ResetNameFinderViewModel

suspend fun ResetNameFinderDialog.resetNameFinderSuspendLambda() {
    // A null state pops three screens and notifies the reset listener. Any other result only shows
    // the success message.
    if ((this.viewModel.value as ResetNameFinderViewModel).resetNameFinderState() == null) {
        this.hostActivity()?.onBackPressed()
        this.hostActivity()?.onBackPressed()
        this.hostActivity()?.onBackPressed()
        (this.mainViewModel.value as ViewStateHolder).notifyResetListener.c(Event(true))
        return
    }

    SnackbarHelper.showMessage(this.requireHost(), this.binding.root as FrameLayout, "", this.requireResources().getString(R.string.norrifen_app_namefinder_restart_success_restart), MessageType.SUCCESS, null, 64)
}
