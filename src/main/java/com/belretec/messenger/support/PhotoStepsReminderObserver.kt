/*
 * Collects the fragment view model's UI state and sends each state to the matching fragment
 * handler: steps, loader or error.
 */
package com.belretec.messenger.support

internal class PhotoStepsReminderObserver(private val fragment: PhotoStepsReminderFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.uiStateFlow.collect { uiState ->
            when (uiState) {
                is UiState.IntentLoaded -> fragment.handleSteps(uiState)
                is UiState.InProgress -> fragment.showLoader()
                is UiState.Error -> fragment.handleError(uiState)
            }
        }
    }
}
