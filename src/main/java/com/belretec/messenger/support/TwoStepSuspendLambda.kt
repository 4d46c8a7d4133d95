/*
 * Emits Unit on the host's first signal and then on its second, in that order.
 */
package com.belretec.messenger.support

class TwoStepSuspendLambda(
    val host: InjectedBaseFragment,
) {
    suspend operator fun invoke() {
        host.signals().firstSignal.emit(Unit)
        host.signals().secondSignal.emit(Unit)
    }
}
