/*
 * Runs data work for a named store on the given executor. loadData and syncPending each submit a
 * RunnerCall, with codes 0 and 1, only when ContextChecks.isReady accepts the context. The
 * ProviderFactory4 helper is built from the context and store name at construction.
 */
package com.belretec.messenger.support;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SyncTaskRunner implements TaskController, ChannelListener {

    public final ProviderFactory4 helper;
    public final Set pending;
    public final Executor executor;
    public final CallbackProvider callback;
    public final Context context;

    public SyncTaskRunner(Context context, String storeName, Set pendingKeys, CallbackProvider callback, Executor executor) {
        ProviderFactory4 providerFactory = new ProviderFactory4(context, 1, storeName);
        this.helper = providerFactory;
        this.pending = pendingKeys;
        this.executor = executor;
        this.callback = callback;
        this.context = context;
    }

    public final PendingTask loadData() {
        if (!ContextChecks.isReady(this.context)) {
            // When the context isn't ready, the caller gets an already-completed task instead of
            // submitted work.
            return TaskUtils.forResult("");
        }
        RunnerCall task = new RunnerCall(0, this);
        return TaskUtils.call(this.executor, task);
    }

    public final void syncPending() {
        // With no pending keys or no ready context nothing is submitted, and in every case the
        // task is dropped because the method returns void.
        if (this.pending.size() <= 0) {
            TaskUtils.forResult(null);
        } else if (!ContextChecks.isReady(this.context)) {
            TaskUtils.forResult(null);
        } else {
            RunnerCall task = new RunnerCall(1, this);
            TaskUtils.call(this.executor, task);
        }
    }
}
