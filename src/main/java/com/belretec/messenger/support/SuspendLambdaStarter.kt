/*
 * A continuation that starts a two-argument block with a fixed receiver and passes itself as the
 * block's continuation. label is 0 before the start, 1 while the block's result is awaited, and 2
 * when done; a third resume throws.
 */
package com.belretec.messenger.support

import kotlin.coroutines.Continuation

class SuspendLambdaStarter(
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?,
    completion: Continuation<*>
) : RestrictedContinuation(completion as Continuation<Any?>) {
    private var label = 0

    // First resume starts the block, the second one hands back its result.
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failure delivered at the start is rethrown here, so the block never runs.
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
