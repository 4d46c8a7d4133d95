/*
 * Forwards the lifecycle, invoke, submit and toString methods of ExecutorService to the delegate
 * field of ExecutorServiceWrapper, so a subclass gets a pass-through executor without
 * reimplementing them. Each method is final and casts this to ExecutorServiceWrapper before
 * forwarding.
 */
package com.belretec.messenger.ofs;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Only instances of ExecutorServiceWrapper can use these methods; on any other subclass the cast
 * throws ClassCastException.
 */
public abstract class DelegatingExecutorService implements ExecutorService {
    @Override
    public final boolean awaitTermination(long time, TimeUnit unit) throws InterruptedException {
        // Blocking, timeout and interrupt behaviour come entirely from the delegate; nothing is
        // added around the call.
        return ((ExecutorServiceWrapper) this).delegate.awaitTermination(time, unit);
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        return ((ExecutorServiceWrapper) this).delegate.invokeAll(tasks);
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return ((ExecutorServiceWrapper) this).delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return ((ExecutorServiceWrapper) this).delegate.invokeAny(tasks);
    }

    @Override
    public final boolean isShutdown() {
        return ((ExecutorServiceWrapper) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((ExecutorServiceWrapper) this).delegate.isTerminated();
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((ExecutorServiceWrapper) this).delegate.invokeAny(tasks, timeout, unit);
    }

    /**
     * This shuts down the delegate itself, so any other code using the same delegate sees it shut
     * down too.
     */
    @Override
    public final void shutdown() {
        ((ExecutorServiceWrapper) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the delegate's list of tasks that never started, unchanged.
        return ((ExecutorServiceWrapper) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(Callable task) {
        return ((ExecutorServiceWrapper) this).delegate.submit(task);
    }

    @Override
    public final Future submit(Runnable task) {
        return ((ExecutorServiceWrapper) this).delegate.submit(task);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return ((ExecutorServiceWrapper) this).delegate.submit(task, result);
    }

    @Override
    public final String toString() {
        // toString also reports the delegate, so logs show the wrapped executor rather than this
        // object.
        return ((ExecutorServiceWrapper) this).delegate.toString();
    }
}
