/*
 * Runs as a suspend lambda over a CoroutineScope. On its first step it launches the repository
 * work in the owner's scope, then collects the repository's update stream on the owner's flow
 * context, handing each value to a CallbackDispatcher. If collection suspends, it returns
 * COROUTINE_SUSPENDED and finishes when resumed in state 1. create and invoke build a fresh
 * instance for each call, so label always starts at 0.
 */
package com.belretec.messenger.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ObserveFlowCoroutine(
    @JvmField val owner: NotificationSyncOwner,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * Resume point: 0 means not started, 1 means resumed after collect. Any other value throws
     * IllegalStateException.
     */
    @JvmField var label = 0

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return ObserveFlowCoroutine(owner, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        // The scope is passed only as create's value argument, which create ignores; the new
        // instance starts at label 0.
        return (create(completion, scope) as ObserveFlowCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failed result.
                ResultKt.throwOnFailure(result)
                // Set before collect so that a later resume enters branch 1 instead of starting
                // the work a second time.
                label = 1
                val owner = this.owner
                val repository = owner.repository
                // Starts the repository work in the owner's scope, then collects its updates on the owner's context
                CoroutineLauncher.launch(ScopeUtils2.scopeOf(owner), null, null, holderTaskRunner(repository, null), 3)
                val collected = SnackbarHelper.flowOn(
                    SnackbarHelper.toFlow(
                        repository.updates
                    ),
                    owner.dispatchers.flowContext
                ).collect(CallbackDispatcher(10, owner), this)
                // A suspended collect hands COROUTINE_SUSPENDED up to the caller. Otherwise
                // collection has already finished and execution falls through to return Unit.
                if (collected === suspended) {
                    return suspended
                }
            }
            // Resumed after collection ends: a failed result is rethrown, otherwise the lambda
            // completes with Unit.
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
