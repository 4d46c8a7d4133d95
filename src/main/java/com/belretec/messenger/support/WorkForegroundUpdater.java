/*
 * Holds a foreground processor, a task executor and the result of workDatabase.w(), all taken at
 * construction. The static block passes the tag "WMFgUpdater" to WorkLogger.createTag when the
 * class loads.
 */
package com.belretec.messenger.support;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {

    public final EK0 foregroundProcessor;

    public final HandlerHolder taskExecutor;

    public final Qb workSpecDao;

    static {
        WorkLogger.createTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, EK0 ek0, HandlerHolder taskExecutor) {
        this.foregroundProcessor = ek0;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.w();
    }
}
