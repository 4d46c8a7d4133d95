/*
 * Runs as a suspend block that takes a scope. invoke makes a fresh copy through create and starts
 * it, and invokeSuspend subscribes a collector bound to the fragment to its view model's events.
 * The label field tells a first run (0) from a resume after collect suspended (1).
 */
package com.belretec.messenger.ofs

/**
 * Coroutine body that collects the host fragment's view model events until the scope is cancelled.
 */
class CollectHostEventsLambda(
    @JvmField val fragment: HostFragment,
    continuation: CoroutineContinuation?
) : SuspendLambdaBase(2, continuation), BinaryFunction {
    @JvmField
    var label: Int = 0

    /**
     * Returns a new instance bound to the same fragment, so each start has its own label starting
     * at 0; the value argument is ignored.
     */
    override fun create(continuation: CoroutineContinuation, value: Any?): CoroutineContinuation {
        return CollectHostEventsLambda(fragment, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(continuation as CoroutineContinuation, coroutineScope) as CollectHostEventsLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Any label other than 0 or 1 means the body was resumed without having been started.
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val fragment = this.fragment
            val events = fragment.getViewModel().events
            val collector = HostFragmentCollector(1, fragment)
            // label is set before collecting, so a later resume enters the branch above and only
            // rethrows a failed result.
            label = 1
            if (EventFlow.collect(events, collector, this) === suspended) {
                return suspended
            }
        }
        // Collecting never completes normally.
        throw UnreachableCodeException(6)
    }
}
