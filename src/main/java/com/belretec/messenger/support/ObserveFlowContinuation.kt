/*
 * Shows each error event from the view model as a short error toast, in order.
 */
package com.belretec.messenger.support

internal suspend fun observeFlow(dest: DeleteAccountFragment) {
    dest.viewModel.errorEvents.collect {
        AppToast.makeToastShort(dest.requireContext(), it, AppToast.TYPE_ERROR)
    }
}
