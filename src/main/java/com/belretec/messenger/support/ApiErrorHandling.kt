package com.belretec.messenger.support

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Written for the build (not in the first commit): how the shop configurator reports a failed
 * call. The screen gets (title, message, false) (true marks the configurator's own checks); a 401
 * means the session is over, so the user's data is cleared first.
 */
suspend fun handleAPIError(
    error: ErrorMessage,
    errorEvents: MutableSharedFlow<Event<Triple<String, String, Boolean>>>,
    logoutUserUseCase: SessionCleaner,
) {
    if (error.code == 401) {
        logoutUserUseCase.clearAllData()
    }
    errorEvents.emit(Event(Triple(error.title ?: "", error.message, false)))
}
