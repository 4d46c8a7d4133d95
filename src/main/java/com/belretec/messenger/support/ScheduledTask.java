/*
 * Stores everything needed to repeat a runnable on a ScheduledExecutor: the task, the initial
 * delay, the period and the time unit. Nothing runs until schedule is called. schedule wraps the
 * task and the given typed wrapper in a ScheduledRunnable and hands it to the executor's service.
 * Kind 0 repeats at a fixed rate, and any other kind repeats with a fixed delay.
 */
package com.belretec.messenger.support;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements Schedulable {
    public final int kind;
    public final ScheduledExecutor executor;
    public final long initialDelay;
    public final long period;
    public final Runnable task;
    public final TimeUnit unit;

    public ScheduledTask(ScheduledExecutor scheduledExecutor, Runnable runnable, long initialDelay, long period, TimeUnit timeUnit, int kind) {
        this.kind=kind;
        this.executor = scheduledExecutor;
        this.task = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = timeUnit;
    }

    @Override
    public ScheduledFuture schedule(TypedWrapper typedWrapper) {
        ScheduledFuture scheduledFuture;
        // Under the standard scheduling contracts, a fixed rate measures the period from the start
        // of each run, while a fixed delay measures it from the end of the previous run. A slow
        // task therefore drifts only in the fixed-delay case.
        if (this.kind==0) {
            ScheduledExecutor scheduledExecutor = this.executor;
            // getClass serves only as a null check on the executor before it is used.
            scheduledExecutor.getClass();
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(scheduledExecutor, this.task, typedWrapper, 0);
            long period = this.period;
            long initialDelay = this.initialDelay;
            TimeUnit timeUnit = this.unit;
            // The returned future is the caller's handle for cancelling the repetition.
            scheduledFuture = scheduledExecutor.service.scheduleAtFixedRate(scheduledRunnable, initialDelay, period, timeUnit);
        } else {
            ScheduledExecutor scheduledExecutor = this.executor;
            scheduledExecutor.getClass();
            // This branch builds its ScheduledRunnable with a different last argument than the
            // fixed-rate branch.
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(scheduledExecutor, this.task, typedWrapper, 2);
            long period = this.period;
            long initialDelay = this.initialDelay;
            TimeUnit timeUnit = this.unit;
            scheduledFuture = scheduledExecutor.service.scheduleWithFixedDelay(scheduledRunnable, initialDelay, period, timeUnit);
        }
        ScheduledFuture future;
        future = scheduledFuture;
        return future;
    }
}
