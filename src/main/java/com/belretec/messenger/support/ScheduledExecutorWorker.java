/*
 * Runs tasks on a ScheduledExecutorService and tracks each one in a DisposableGroup, so dispose
 * disposes every tracked task at once and turns later schedule calls into no-ops that return
 * EmptyDisposable.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWorker extends Worker2 {
    public final ScheduledExecutorService executor;
    public final DisposableGroup disposables;
    /**
     * volatile so a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;

    public ScheduledExecutorWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.disposables = new DisposableGroup(0);
    }

    @Override
    public final Disposable schedule(Runnable run, TimeUnit unit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        ScheduledTask scheduledRunnable = new ScheduledTask(run, this.disposables);
        this.disposables.add(scheduledRunnable);
        try {
            scheduledRunnable.setFuture(this.executor.submit((Callable) scheduledRunnable));
            return scheduledRunnable;
        } catch (RejectedExecutionException ex) {
            // A rejecting executor disposes the whole worker, reports the error to RxJavaPlugins
            // and hands back an empty disposable.
            dispose();
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public final void dispose() {
        // The flag makes repeated dispose calls do nothing after the first.
        if (!this.disposed) {
            this.disposed = true;
            this.disposables.dispose();
        }
    }
}
