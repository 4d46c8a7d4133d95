/*
 * Cancellation node linking a child to its job. On cancel it passes the job to the continuation's
 * parentCancelled, and a child's cancellation is handed to the job's handleChildCancellation.
 */
package com.belretec.messenger.support;

import kotlin.Unit;

public final class SuspendingMarker extends CancellationNode implements ChildLink {
    public final CoroutineSource continuation;

    public SuspendingMarker(CoroutineSource coroutineSource) {
        this.continuation = coroutineSource;
    }

    @Override
    public final boolean childCancelled(Throwable e) {
        return getJob().handleChildCancellation(e);
    }

    @Override
    public final Object invoke(Object obj) {
        onCancel((Throwable) obj);
        return Unit.a;
    }

    @Override
    public final void onCancel(Throwable th) {
        this.continuation.parentCancelled(getJob());
    }
}
