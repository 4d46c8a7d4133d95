/*
 * Combines two observable flows through a suspending transform: collect packs both flows and the
 * transform into an await-all coroutine, then starts it undispatched in a scope built from the
 * caller's continuation. Results go to the given collector.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function12;

public final class CombinedFlow implements SuspendTransform {
    public final ObservableFlow first;
    public final ObservableFlow second;
    public final SuspendLambdaBase transform;

    /**
     * The transform must also be a SuspendLambdaBase, or the cast throws ClassCastException.
     */
    public CombinedFlow(ObservableFlow first, ObservableFlow second, Function12 transform) {
        this.first = first;
        this.second = second;
        this.transform = (SuspendLambdaBase) transform;
    }

    @Override
    public final Object collect(Transformer collector, Continuation continuation) {
        SuspendTransform[] flows = {this.first, this.second};
        TransformLambda lambda = new TransformLambda((Function12) this.transform, null);
        AwaitAllCoroutine coroutine = new AwaitAllCoroutine(flows, lambda, collector, null);
        FlowScopeCoroutine scope = new FlowScopeCoroutine(continuation, continuation.getContext());
        Object result = UndispatchedStarter.startUndispatchedOrReturn(scope, scope, coroutine);
        // The suspended marker passes through to the caller; a collection that has finished
        // returns Unit.
        return result == CoroutineState3.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
