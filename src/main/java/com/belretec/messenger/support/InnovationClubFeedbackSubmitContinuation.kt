/*
 * Collects viewModel.loadingState with an empty collector, suspending until the flow completes or
 * is cancelled.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.submitInnovationClubFeedback(holder: InnovationClubFeedbackFragment) {
    val viewModel = holder.viewModel
    viewModel.loadingState.collect { }
}
