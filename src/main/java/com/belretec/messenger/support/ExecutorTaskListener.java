/*
 * Connects a task to a continuation. handle hands the incoming result to the executor, wrapped in
 * a runnable chosen by kind. The cancel, result and failure callbacks forward straight to the
 * wrapped task's setCanceled, setResult and setException.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executor;

public final class ExecutorTaskListener implements TaskHandler, Consumer2, CancelListener, FailureListener {
    public final int kind;
    public final Executor executor;
    public final TaskContinuation continuation;
    public final TaskResult task;

    public ExecutorTaskListener(Executor executor, TaskContinuation continuation, TaskResult task, int i) {
        this.kind = i;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void handle(TaskResult taskResult) {
        // Kind 0 and every other kind differ only in which runnable class and code they post. Both
        // give the work to the executor instead of calling it directly.
        switch (this.kind) {
            case 0:
                this.executor.execute(new TaskRunnable3(19, this, taskResult, false));
                return;
            default:
                this.executor.execute(new PostedRunnable(22, this, taskResult, false));
                return;
        }
    }

    @Override
    public void onCanceled() {
        this.task.setCanceled();
    }

    @Override
    public void accept(Object obj) {
        this.task.setResult(obj);
    }

    @Override
    public void onFailure(Exception exc) {
        this.task.setException(exc);
    }
}
