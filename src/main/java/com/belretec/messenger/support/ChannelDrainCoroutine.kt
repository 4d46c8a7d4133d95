/*
 * Repeatedly receives elements from the group's channel and hands each to the group's handler,
 * stopping once the group's shared pending counter is decremented to zero. State 1 means the
 * coroutine is suspended in receive with the handler saved in continuation; state 2 means it is
 * suspended inside the handler.
 */
package com.belretec.messenger.support

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ChannelDrainCoroutine(
    private val group: ConsumerGroup,
    completion: Continuation<*>?
) : SuspendLambda(
    2, completion

), SuspendFunction2<CoroutineScope, Continuation<*>?, Any?> {

    var continuation: ElementHandler? = null
    var state = 0
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return ChannelDrainCoroutine(group, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>?): Any? =
        (create(p2, p1) as ChannelDrainCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(o: Any?): Any? {
        val currentState = state
        if (currentState != 0) {
            if (currentState != 1) {
                if (currentState != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(o)
            } else {
                // A resume from receive: o is the received element, which goes to the saved
                // handler.
                val e2 = this.continuation
                ResultChecks.throwOnFailure(o)
                this.continuation = null
                state = 2
                if (e2!!.invoke(o, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // Each handled element decrements the shared counter, and the decrement that reaches
            // zero completes this coroutine.
            if ((group.pendingCount as AtomicInteger).decrementAndGet() == 0) {
                return Unit
            }
        } else {
            ResultChecks.throwOnFailure(o)
            // Entry requires at least one pending element; check throws IllegalStateException
            // otherwise.
            check((group.pendingCount as AtomicInteger).get() > 0)
        }
        while (true) {
            ActiveChecks.ensureActive((group.scope as CoroutineScope).coroutineContext)

            val handler = group.handler as ElementHandler
            // Saved so that a receive that suspends can pass its element to the same handler on
            // resume.
            this.continuation = handler
            state = 1

            val result = (group.channel as ResultChannel).receive(this)
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            this.continuation = null
            state = 2

            // If the handler suspends, the resume enters state 2 and does the decrement there.
            if (handler.invoke(result, this) === COROUTINE_SUSPENDED) break
            if ((group.pendingCount as AtomicInteger).decrementAndGet() == 0) {
                return Unit
            }
        }
        return COROUTINE_SUSPENDED
    }
}
