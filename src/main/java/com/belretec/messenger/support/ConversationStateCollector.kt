/*
 * Runs a connect-time action for a FrontPageViewModel, chosen by the ordinal of the mode it was
 * built with: 0 may refresh and then fetches, 1 only fetches, and any other ordinal does nothing.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

internal class ConversationStateCollector(
    private val mode: CoroutineContextHolder,
    private val viewModel: FrontPageViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        when (mode.ordinal) {
            0 -> {
                val authStateFlow = viewModel.authComponent.stateFlow
                // Suspends until the auth flow yields its first value; a RefreshContinuation is
                // launched only when that value is FAILED, and the fetch still runs either way.
                val isAuthenticated = (SnackbarHelper.awaitFirst(FlowProvider(authStateFlow, 0)) == RequestState.FAILED)
                if (isAuthenticated) {
                    CoroutineLauncher.launch(scope, null, null, RefreshContinuation(viewModel, null), 3)
                }
                viewModel.fetchConversationsOnConnect()
            }
            1 -> {
                viewModel.fetchConversationsOnConnect()
            }
            else -> {
                // No action
            }
        }
    }
}
