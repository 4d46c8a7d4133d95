/*
 * Fetches one AppScheduler from DefaultSchedulerSource during class initialization. A null source
 * throws NullPointerException, and any throwable passes through ErrorPropagation.propagate, which
 * aborts class loading.
 */
package com.belretec.messenger.support;

public abstract class SchedulerHolder {
    public static final AppScheduler SCHEDULER;

    static {
        try {
            AppScheduler scheduler = DefaultSchedulerSource.SCHEDULER;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            SCHEDULER = scheduler;
        } catch (Throwable th) {
            throw ErrorPropagation.propagate(th);
        }
    }

    /**
     * Returns the stored scheduler, or throws NullPointerException if the field is null.
     */
    public static AppScheduler getScheduler() {
        AppScheduler scheduler = SCHEDULER;
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("scheduler == null");
    }
}
