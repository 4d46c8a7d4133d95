/*
 * At class load, creates four schedulers from WorkerTask kinds 5, 2, 3 and 4, in that order, and
 * keeps only the one from kind 3 as NEW_THREAD_SCHEDULER.
 */
package com.belretec.messenger.support;

public abstract class PrimitiveTypes {
    public static final TaskScheduler NEW_THREAD_SCHEDULER;

    static {
        SchedulerFactory.create(new WorkerTask(5));
        SchedulerFactory.create(new WorkerTask(2));
        NEW_THREAD_SCHEDULER = SchedulerFactory.create(new WorkerTask(3));
        int flag = SchedulerSettings.FLAG;
        SchedulerFactory.create(new WorkerTask(4));
    }
}
