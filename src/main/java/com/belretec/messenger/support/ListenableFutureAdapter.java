/*
 * Exposes a SettableResult as a CancelableTask2. The future methods forward to innerFuture, except
 * isCancelled, which tests its stored value directly. The constructor registers a
 * CompletionCallback with the given clock, passing 10 and this adapter, so that callback can reach
 * innerFuture.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureAdapter implements CancelableTask2 {
    public final SettableResult innerFuture;

    public ListenableFutureAdapter(com.belretec.messenger.support.Clock clock) {
        SettableResult future = new SettableResult();
        // innerFuture is assigned before the callback is registered, so a callback that the clock
        // runs at once already finds it set.
        this.innerFuture = future;
        clock.onComplete(new CompletionCallback(10, this));
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.innerFuture.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.innerFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() {
        return this.innerFuture.get();
    }

    @Override
    public final boolean isCancelled() {
        // Reads the stored value field rather than calling a method. Cancellation is recognised
        // only when that value is a CancellationMarker.
        return this.innerFuture.value instanceof CancellationMarker;
    }

    @Override
    public final boolean isDone() {
        return this.innerFuture.isDone();
    }

    @Override
    public final Object get(long j, TimeUnit unit) throws InterruptedException, TimeoutException {
        return this.innerFuture.get(j, unit);
    }
}
