/*
 * Disposal callback for a CoroutineJob that ignores its argument: mode 0 only clears the job's
 * parent handle, while any other mode first writes null into the job's state field through its
 * atomic updater and then clears the parent handle.
 */
package com.belretec.messenger.support;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisposeHandler extends Lambda implements Function1 {
    public final CoroutineJob job;
    public final DisposeTarget target;
    public final int mode;

    public DisposeHandler(CoroutineJob coroutineJob, DisposeTarget disposeTarget, int mode) {
        super(1);
        this.mode = mode;
        this.job = coroutineJob;
        this.target = disposeTarget;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // Checks that the target is non-null, throwing before the job is touched.
                this.target.getClass();
                this.job.setParentHandle(null);
                return Unit.INSTANCE;
            default:
                AtomicReferenceFieldUpdater updater = CoroutineJob._state$FU;
                this.target.getClass();
                CoroutineJob job = this.job;
                updater.set(job, null);
                job.setParentHandle(null);
                return Unit.INSTANCE;
        }
    }
}
