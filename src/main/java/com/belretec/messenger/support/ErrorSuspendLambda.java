/*
 * Three-argument suspend lambda that takes a flow collector, a throwable and a continuation, and
 * completes with Unit. invoke makes a new instance bound to the given continuation, runs its body
 * at once and returns UnitResult.INSTANCE.
 */
package com.belretec.messenger.support;

public final class ErrorSuspendLambda extends SuspendLambdaBase implements ThreeArgFunction {
    public ErrorSuspendLambda(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object collector, Object error, Object continuation) {
        FlowSink sink = (FlowSink) collector;
        Throwable throwable = (Throwable) error;
        CoroutineContinuation completion = (CoroutineContinuation) continuation;
        ErrorSuspendLambda errorSuspendLambda = new ErrorSuspendLambda(3, completion);
        UnitResult unit = UnitResult.INSTANCE;
        errorSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Checks the incoming result with ResultChecks.throwOnFailure before returning Unit;
        // nothing here suspends.
        ResultChecks.throwOnFailure(result);
        return UnitResult.INSTANCE;
    }
}
