/*
 * Defers work to an executor. call does not run the task itself; it submits it, wrapped with the
 * callback, to the executor's service and returns what submit returns.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Callable;

public final class SubmitCallable implements Callable {

    public final TaskExecutor executor;
    public final Callable   task;
    public final TypedWrapper callback;

    public SubmitCallable(TaskExecutor exec,
                               Callable     runTask,
                               TypedWrapper cb) {
        this.executor     = exec;
        this.task = runTask;
        this.callback     = cb;
    }

    @Override
    public final Object call() {
        TaskExecutor ex      = executor;
        Callable   runnable = task;
        TypedWrapper   cb      = callback;
        // The wrapper is a DispatchRunnable2 built from the task, the constant 18 and the
        // callback.
        return ex.executorService.submit(new DispatchRunnable2(runnable, 18, cb));
    }
}
