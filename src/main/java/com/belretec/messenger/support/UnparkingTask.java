/*
 * A coroutine that records a thread and unparks it once the coroutine completes, so that thread
 * can resume if it is parked waiting.
 */
package com.belretec.messenger.support;

import java.util.concurrent.locks.LockSupport;
import kotlin.jvm.internal.Intrinsics;

public final class UnparkingTask extends AbstractCoroutine {
    public final Thread thread;
    public final ReferenceCountedExecutor completion;

    public UnparkingTask(CoroutineContext2 coroutineContext, Thread thread, ReferenceCountedExecutor referenceCountedExecutor) {
        super(coroutineContext, true);
        this.thread = thread;
        this.completion = referenceCountedExecutor;
    }

    @Override
    public final void afterCompletion(Object obj) {
        // The unpark is skipped when completion runs on the recorded thread itself, since that
        // thread is already running.
        if (!Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
            LockSupport.unpark(this.thread);
        }
    }
}
