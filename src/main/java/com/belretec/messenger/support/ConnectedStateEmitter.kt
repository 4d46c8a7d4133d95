/*
 * Runs as a two-argument suspend lambda that emits ConnectionState.CONNECTED into the owner's
 * connectionState. It uses stateLabel to pick up correctly when that emit suspends and the
 * coroutine is later resumed.
 */
package com.belretec.messenger.support

class ConnectedStateEmitter(@JvmField val owner: ConnectionManager, completion: Continuation<*>?) : SuspendLambda(2, completion), SuspendFunction2<Any?, Any?, Any?> {

    @JvmField
    var stateLabel: Int = 0

    override fun createCoroutine(completion: Continuation<*>?, _this: Any?): Continuation<UnitInstance> {
        return ConnectedStateEmitter(this.owner, completion) as Continuation<UnitInstance>
    }

    override fun invokeWithScope(
        scope: Any?,
        completion: Any?
    ): Any? {
        val coroutineScope = scope as CoroutineScope
        // Builds a fresh instance for every call, so each invocation starts at stateLabel 0. The
        // scope is only cast here and is never read after that.
        return (createCoroutine(completion as Continuation<*>?, coroutineScope) as ConnectedStateEmitter).invokeSuspend(UnitInstance.INSTANCE)
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val i: Int = stateLabel
        val unit = UnitInstance.INSTANCE
        if (i != 0) {
            if (i != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(obj)
        } else {
            ResultChecks.throwOnFailure(obj)
            val state = owner.connectionState
            val connected = ConnectionState.CONNECTED
            // Set before emit so that, if emit returns COROUTINE_SUSPENDED, the later resume
            // enters the label-1 branch. That branch only rethrows a failed result and then
            // returns Unit, so CONNECTED is never emitted twice.
            this.stateLabel = 1
            if (state.emit(connected, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return unit
    }
}
