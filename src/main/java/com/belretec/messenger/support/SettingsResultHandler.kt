package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel

/**
 * Written (SettingsClickListener's sign-out callbacks, missing from the tree): kind 2 takes
 * the answered user/logout and clears the session, kind 3 a failure (the loading flag ends, the
 * message shows).
 */
class SettingsResultHandler(private val viewModel: MainSettingsViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 2) {
            viewModel.onLoggedOut()
        } else {
            viewModel.logoutStarted.value = false
            viewModel.errorLiveData.value = ErrorMapper.fromThrowable(value as Throwable).message
        }
    }
}
