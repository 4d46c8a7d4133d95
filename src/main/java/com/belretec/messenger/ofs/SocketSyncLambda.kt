/*
 * Delivers socket events to the component. The repository's event block is wrapped in a
 * callback-based flow and collected with a handler bound to the component. invoke copies the block
 * with create and runs invokeSuspend, where label 0 starts the collection and label 1 resumes
 * after it suspended.
 */
package com.belretec.messenger.ofs

/**
 * Coroutine body that collects the socket repository's events and hands them to the socket component.
 */
class SocketSyncLambda(
    @JvmField val component: SocketComponent,
    continuation: CoroutineContinuation?
) : SuspendLambdaBase(2, continuation), BinaryFunction {
    @JvmField
    var label: Int = 0

    override fun create(continuation: CoroutineContinuation, value: Any?): CoroutineContinuation {
        // The copy keeps the same component and starts at label 0; the scope argument is dropped.
        return SocketSyncLambda(component, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(continuation as CoroutineContinuation, coroutineScope) as SocketSyncLambda)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val component = this.component
            val repository = component.repository
            // The flow is built on every run from the component's current repository, so each
            // start subscribes anew.
            val eventsBlock = SocketEventsLambda(repository, null)
            val eventsFlow = CallbackFlowSource(eventsBlock)
            val handler = SocketEventHandlerLambda(component, null)
            label = 1
            // Unlike the event collectors, this block returns Unit once the collection ends, and
            // on resume it rethrows the collection's failure.
            if (FlowOperators.collectWith(eventsFlow, handler, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
