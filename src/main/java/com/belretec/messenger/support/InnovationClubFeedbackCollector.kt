/*
 * Collects response states and drives the progress indicator from them. Loading shows it, while
 * errors and success hide it. An error also shows a toast that depends on the throwable, and
 * success navigates to the parent destination. Types other than these three are ignored.
 */
package com.belretec.messenger.support

import android.widget.Toast

suspend fun InnovationClubFeedbackFragment.collectFeedbackResponses() {
    viewModel.responseState.collect { state ->
        when(state.type) {
            STATUS_LOADING -> showProgress()
            STATUS_ERROR -> {
                hideProgress()

                // A NoNetworkException gets the connection message; every other throwable,
                // including null, gets the generic message.
                when(state.throwable) {
                    is NoNetworkException -> Toast.makeText(requireContext(), "Please connect to internet", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_SHORT).show()
                }
            }
            STATUS_SUCCESS -> {
                hideProgress()
                openParentDestination()
            }
        }
    }
}
