/*
 * Schedules all work on one scheduled executor with a single thread, created in the constructor
 * and held in an AtomicReference. Workers and direct tasks share that executor, so they run one at
 * a time in submission order.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
    public static final RxThreadFactory threadFactory;
    public final AtomicReference executor;

    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // The priority comes from the system property rx2.single-priority, default 5, clamped to
        // 1..10, so 12 becomes 10 and 0 becomes 1.
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue()));
        threadFactory = new RxThreadFactory("RxSingleScheduler", priority, true);
    }

    public SingleScheduler() {
        AtomicReference atomicReference = new AtomicReference();
        this.executor = atomicReference;
        boolean removeOnCancel = SchedulerPoolRegistry.removeOnCancelPolicy;
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        // The executor is registered in executorMap only when removeOnCancelPolicy is on and the
        // service is a ScheduledThreadPoolExecutor.
        if (SchedulerPoolRegistry.removeOnCancelPolicy && (service instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) service;
            SchedulerPoolRegistry.executorMap.put(scheduledThreadPoolExecutor, service);
        }
        atomicReference.lazySet(service);
    }

    @Override
    public final Worker2 createWorker() {
        // Each worker wraps the same shared executor instead of getting its own thread.
        return new ScheduledExecutorWorker((ScheduledExecutorService) this.executor.get());
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, TimeUnit timeUnit) {
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable);
        try {
            // Submitted for immediate execution; the future is attached so disposing the returned
            // ScheduledRunnable can cancel it.
            scheduledRunnable.setFuture(((ScheduledExecutorService) this.executor.get()).submit(scheduledRunnable));
            return scheduledRunnable;
        } catch (RejectedExecutionException e) {
            // A rejected submission, for example after shutdown, goes to RxJavaPlugins.onError,
            // and a disposable that does nothing is returned.
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }
}
