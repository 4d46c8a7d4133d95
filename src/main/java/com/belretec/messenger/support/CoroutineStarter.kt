/*
 * A continuation that starts a suspend block with an explicit receiver, using a label-driven state
 * machine: the first call invokes the block, and a later resume returns the block's result.
 */
package com.belretec.messenger.support

import kotlin.coroutines.Continuation

class CoroutineStarter(
    completion: Continuation<Any?>,
    context: CoroutineContext2,
    private val block: suspend Any?.() -> Any?,
    private val receiver: Any?
) : Continuation2(completion, context) {
    /**
     * Holds 0 before the start, 1 after the block is invoked, and 2 once the result has been
     * returned.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? =
        when (label) {
            0 -> {
                label = 1
                ResultChecks.throwOnFailure(result)
                (block as (Any?, Continuation<Any?>) -> Any?)(receiver, this)
            }
            1 -> {
                label = 2
                ResultChecks.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
