/*
 * Periodically evicts expired PooledWorker entries from a shared queue. With a non-null TimeUnit,
 * the constructor starts a one-thread scheduled executor that runs this task with a fixed delay of
 * intervalNanos, the first run coming after one interval. With a null unit, no executor or future
 * exists and intervalNanos is 0. Each run drops expired workers from pending and then from buffer.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicFlushTask implements Runnable {
    public final long intervalNanos;
    public final ConcurrentLinkedQueue pending;
    public final DisposableSet buffer;
    public final RxThreadFactory listener;
    public final ScheduledExecutorService executor;
    public final ScheduledFuture future;

    public PeriodicFlushTask(long keepAliveTime, TimeUnit timeUnit, RxThreadFactory rxThreadFactory) {
        // Example: keepAliveTime 60 with TimeUnit.SECONDS gives 60,000,000,000 ns, used as both
        // the initial delay and the gap between runs.
        intervalNanos = timeUnit != null ? timeUnit.toNanos(keepAliveTime) : 0;
        pending = new ConcurrentLinkedQueue();
        buffer = new DisposableSet(0);
        listener = rxThreadFactory;
        ScheduledExecutorService executorServiceNewScheduledThreadPool = null;
        ScheduledFuture futureScheduleWithFixedDelay = null;
        if (timeUnit != null) {
            executorServiceNewScheduledThreadPool = Executors.newScheduledThreadPool(1, WorkerScheduler.EVICTOR_THREAD_FACTORY);
            // scheduleWithFixedDelay rejects a delay of zero or less, so a non-null unit with
            // keepAliveTime 0 throws IllegalArgumentException here.
            futureScheduleWithFixedDelay = executorServiceNewScheduledThreadPool.scheduleWithFixedDelay(this, intervalNanos, intervalNanos, TimeUnit.NANOSECONDS);
        }
        executor = executorServiceNewScheduledThreadPool;
        future = futureScheduleWithFixedDelay;
    }

    @Override
    public final void run() {
        ConcurrentLinkedQueue concurrentLinkedQueue = pending;
        // An empty queue returns at once without reading the clock.
        if (!concurrentLinkedQueue.isEmpty()) {
            long now = System.nanoTime();
            Iterator it = concurrentLinkedQueue.iterator();
            // Stops at the first entry that has not expired yet.
            while (it.hasNext()) {
                PooledWorker worker = (PooledWorker) it.next();
                // An entry whose expirationTime equals now counts as expired. Expired entries
                // queued behind a live one wait for a later run.
                if (!(worker.expirationTime <= now)) {
                    return;
                }
                // remove returns false when the worker is no longer in the queue, so buffer is
                // touched only when this run actually took it out.
                if (concurrentLinkedQueue.remove(worker)) {
                    buffer.remove(worker);
                }
            }
        }
    }
}
