package com.belretec.messenger.support

/**
 * Hands source and handler to StateObservers.observe with a new ObserveConfig and fixed flags.
 */
suspend fun ObserverScope.observeState(source: StateSource, handler: StateHandler) {
    StateObservers.observe(this, source, ObserveConfig(), handler, false, true)
}
