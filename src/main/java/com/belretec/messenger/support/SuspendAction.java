/*
 * Runs, as a coroutine body with no suspension point, a single call that forwards a stored
 * SessionRequest to the delegate of a SourceRepository.
 */
package com.belretec.messenger.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendAction extends SuspendLambda implements Function2 {
    public final SourceRepository store;
    public final SessionRequest key;

    public SuspendAction(SourceRepository sourceRepository, SessionRequest sessionRequest, Continuation continuation) {
        super(2, continuation);
        this.store = sourceRepository;
        this.key = sessionRequest;
    }

    @Override
    public final Continuation k(Continuation continuation, Object input) {
        // Builds a fresh instance with the same store and key, bound to the given continuation;
        // the input argument is ignored.
        return new SuspendAction(this.store, this.key, continuation);
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // The input must be a Transformer or the cast fails; the body then runs at once on the
        // copy, and Unit is returned.
        SuspendAction suspendAction = (SuspendAction) k((Continuation) continuation, (Transformer) input);
        Unit unit = Unit.INSTANCE;
        suspendAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed earlier result is rethrown here, before the delegate is called.
        ResultKt.throwOnFailure(result);
        this.store.delegate.handle(this.key);
        return Unit.INSTANCE;
    }
}
