/*
 * Uses label to step through resumptions. The first one starts block with this continuation as its
 * completion, the second returns the result, and any later one throws.
 */
package com.belretec.messenger.support

import kotlin.coroutines.Continuation

/**
 * Runs [block] on the first resumption and hands back the result on the second one.
 */
@Suppress("UNCHECKED_CAST")
class UninterceptedStartContinuation(
    val block: suspend () -> Any?,
    completion: Continuation<*>
) : RestrictedContinuation(completion as Continuation<Any?>) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // A failed resumption is rethrown before block is ever started.
                result.getOrThrow()
                (block as (Continuation<Any?>) -> Any?).invoke(this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
