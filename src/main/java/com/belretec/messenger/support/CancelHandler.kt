/*
 * Handles cancellation of a CancellableContinuationImpl. For a reusable continuation it first
 * checks the atomic state of the dispatched delegate, and while that slot is claimed it parks the
 * cause there instead of cancelling.
 */
package com.belretec.messenger.support

class CancelHandler(
    val continuation: CancellableContinuationImpl
) : CancelHandlerBase() {

    override fun invoke(cause: Throwable?) {
        val error = continuation.cancellationCause(job)

        if (continuation.isReusable()) {
            val dispatchedCont = continuation.delegate as DispatchedCont
            // Postpone the cancellation while the continuation is claimed for reuse
            while (true) {
                val oldState = DispatchedCont.stateUpdater.get(dispatchedCont)
                if (oldState == Closeables.reusableClaimedState) {
                    if (DispatchedCont.stateUpdater.compareAndSet(
                            dispatchedCont,
                            Closeables.reusableClaimedState,
                            error
                        )) {
                        return
                    }
                    continue
                }
                // A Throwable already stored means a cause is pending, so this call does nothing.
                if (oldState is Throwable) {
                    return
                }
                // Any other state is reset to null before cancelling; a lost compare-and-set race
                // retries the loop.
                if (DispatchedCont.stateUpdater.compareAndSet(dispatchedCont, oldState, null)) {
                    break
                }
            }
        }
        continuation.cancel(error)
        if (!continuation.isReusable()) {
            continuation.detachChild()
        }
    }
}
