package com.belretec.messenger.support

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A flow collector that processes each received value in its own coroutine launched in [scope].
 * If a new value is received while the job started for the previous value is still held, that job
 * is cancelled and joined before the new value is processed.
 */
class ScopedFlowCollector<T>(
    val jobHolder: ResultHolder,
    val scope: CoroutineScope,
    val transform: ScopeTransform<T>,
    val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

    /**
     * Only one transform job runs at a time, because the previous job is cancelled and joined
     * before the next launch.
     */
    override suspend fun emit(value: T) {
        (jobHolder.value as Job?)?.let {
            it.cancel(CancellationException("Child of the scoped flow was cancelled"))
            it.join()
        }
        // UNDISPATCHED runs transform on the caller's thread up to its first suspension before
        // emit returns.
        jobHolder.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            transform(downstream, value)
        }
    }

}
