/*
 * Coroutine body of arity two that shuts down a SocketComponent: it logs, runs a SyncCloseAction
 * with mode 1 while holding the syncHolder's monitor, then closes the session's channel after the
 * lock is released. It runs to completion without suspending, and invoke builds a fresh instance
 * through create before running it.
 */
package com.belretec.messenger.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CloseSocketContinuation extends SuspendLambda implements SuspendFunction2 {
    public final SocketComponent component;

    public CloseSocketContinuation(SocketComponent socketComponent, Continuation continuation) {
        super(2, continuation);
        this.component = socketComponent;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CloseSocketContinuation(this.component, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is the continuation and the first is the ItemProvider, matching
        // create's parameter order.
        CloseSocketContinuation closeSocketContinuation = (CloseSocketContinuation) create((Continuation) obj2, (ItemProvider) obj);
        Unit unit = Unit.INSTANCE;
        closeSocketContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState3 coroutineState3 = CoroutineState3.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SocketComponent socketComponent = this.component;
        SyncHolder syncHolder = socketComponent.syncHolder;
        // Fails with a NullPointerException on a null syncHolder before anything is logged or
        // closed.
        syncHolder.getClass();
        Logger2.log("Close socket");
        SyncCloseAction syncCloseAction = new SyncCloseAction(syncHolder, 1);
        synchronized (syncHolder) {
            syncCloseAction.invoke();
        }
        ChannelSupport.closeChannel(socketComponent.session.channel);
        return Unit.INSTANCE;
    }
}
