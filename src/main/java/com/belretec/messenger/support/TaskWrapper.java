/*
 * Runnable decorator whose mode picks how the wrapped task runs: at background or default thread
 * priority, with exceptions logged, plain, through a serial deque, or after installing a fresh
 * deque. Mode 5 requires a deque in SerialTaskQueue.pending, which the default mode installs.
 */
package com.belretec.messenger.support;

import android.os.Process;

import java.util.ArrayDeque;
import java.util.Deque;

public final class TaskWrapper implements Runnable {
    public final int mode;
    public final Runnable task;

    public TaskWrapper(Runnable realRunnable, int i) {
        this.mode = i;
        this.task = realRunnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // 10 is background priority; it stays on the thread after the task returns, as
                // does priority 0 in mode 4.
                Process.setThreadPriority(10);
                this.task.run();
                return;
            case 1:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    // Exceptions are logged and swallowed, but Errors still propagate.
                    TagLogUtil.logError("Executor", "Background execution failure.", e);
                    return;
                }
            case 2:
                this.task.run();
                return;
            case 3:
                this.task.run();
                return;
            case 4:
                Process.setThreadPriority(0);
                this.task.run();
                return;
            case 5:
                // Runs queued tasks in order on this thread; nested submissions are drained by the outermost call.
                Deque deque = (Deque) SerialTaskQueue.pending.get();
                ValidationUtils.checkNotNull(deque);
                Runnable runnable = this.task;
                // Trace: outer task A is added (size 1) and run. If A submits B, B is added (size
                // 2) and that call returns at once. After A finishes, A is removed and B runs
                // next.
                deque.add(runnable);
                if (deque.size() > 1) {
                    return;
                }
                while (true) {
                    runnable.run();
                    deque.removeFirst();
                    Runnable runnable2 = (Runnable) deque.peekFirst();
                    if (runnable2 != null) {
                        runnable = runnable2;
                    } else {
                        return;
                    }
                }
            default:
                // Replaces any deque already held, so entries still pending in it are dropped.
                SerialTaskQueue.pending.set(new ArrayDeque());
                this.task.run();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 2:
                // Only mode 2 shows the wrapped task's text.
                return this.task.toString();
            default:
                return super.toString();
        }
    }
}
