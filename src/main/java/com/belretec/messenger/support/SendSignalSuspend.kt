package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits [Signal.Requested] into the controller's state.
 */
internal fun sendSignalSuspend(controller: SignalController): suspend CoroutineScope.() -> Unit = {
    controller.signalState.emit(Signal.Requested)
}
