/*
 * Collects the owner fragment's view-model event stream with a collector bound to that fragment,
 * staying suspended for as long as collection runs. State 0 starts collection and state 1 is the
 * resume after it. If collect returns, either at once or on resume, the coroutine throws instead
 * of returning a value.
 */
package com.belretec.messenger.support

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayedActionCoroutine(
    private val owner: EventHostFragment, completion: Continuation<*>?
) : SuspendLambda(
    2, completion
),
    SuspendFunction2<CoroutineScope, Continuation<*>?, Any?> {
    var state = 0

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        val coroutine = DelayedActionCoroutine(owner, completion)
        return coroutine
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>?): Any? =
        (create(p2, p1) as DelayedActionCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        val currentState = state
        if (currentState != 0) {
            if (currentState != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(o)
        } else {
            ResultChecks.throwOnFailure(o)
            val events = owner.viewModel.events
            val action = ViewModelEventCollector(
                owner,
                5
            )
            // Set before collecting so that a resume after suspension lands in state 1.
            state = 1
            if (EventFlow.collect(events, action, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Collecting the events is not expected to finish normally.
        throw IllegalStateExceptionFactory(6)
    }

}
