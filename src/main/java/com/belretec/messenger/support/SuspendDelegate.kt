package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that delegates to the controller's suspending [SignalController.process].
 */
internal fun suspendDelegate(controller: SignalController): suspend CoroutineScope.() -> Unit = {
    controller.process()
}
