package com.belretec.messenger.support

/**
 * Passes Unit to d on the controller view model's pendingEvent, suspending while it runs.
 */
suspend fun NavigationController.forwardPendingEvent() {
    viewModel.pendingEvent.d(Unit)
}
