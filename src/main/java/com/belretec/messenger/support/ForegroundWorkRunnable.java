/*
 * Decides, before a worker runs, whether foreground work must be set up for it. Specs that are not
 * expedited, and devices reported as legacy, complete the workCompleter future right away with
 * null. Otherwise a posted task and a completion listener are dispatched on the task executor.
 */
package com.belretec.messenger.support;

import android.content.Context;

import androidx.work.ListenableWorker;

public final class ForegroundWorkRunnable implements Runnable {
    public final Context appContext;
    public final ResultFuture workCompleter = new ResultFuture();
    public final ListenableWorker listenableWorker;
    public final WorkForegroundUpdater foregroundUpdater;
    public final WorkSpec workSpec;
    public static final String TAG = WorkLogger.createTag("WorkForegroundRunnable");
    public final HandlerHolder taskExecutor;

    public ForegroundWorkRunnable(Context context, WorkSpec workSpec, ListenableWorker listenableWorker, WorkForegroundUpdater workForegroundUpdater, HandlerHolder handlerHolder) {
        this.appContext = context;
        this.workSpec = workSpec;
        this.listenableWorker = listenableWorker;
        this.foregroundUpdater = workForegroundUpdater;
        this.taskExecutor = handlerHolder;
    }

    @Override
    public final void run() {
        // On this path workCompleter is completed here. The expedited path below does not set it
        // directly.
        if (!this.workSpec.expedited || DeviceCompat.isLegacyDevice()) {
            this.workCompleter.set(null);
            return;
        }
        ResultFuture future = new ResultFuture();
        HandlerHolder holder = this.taskExecutor;
        ((TaskExecutor) holder.executor).execute(new PostedRunnable(19, this, future, false));
        // The listener is registered on the same executor and fires when the local future
        // completes.
        future.addListener(new CallbackRunnable(17, this, future, false), (TaskExecutor) holder.executor);
    }
}
