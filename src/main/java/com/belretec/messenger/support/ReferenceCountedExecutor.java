/*
 * Base for a dispatcher that counts its users and keeps its own first-in, first-out task queue.
 * acquireReference and releaseReference adjust a packed count. When a release brings the count to
 * zero or below after an unflagged acquire, shutdown is called. enqueueTask adds tasks, and
 * runNextTask runs one task per call on the caller's thread.
 */
package com.belretec.messenger.support;

public abstract class ReferenceCountedExecutor extends CoroutineDispatcherBase {
    public static final int NONE = 0;
    // References taken with the flag set are counted in steps of 2^32, the others in steps of 1.
    public long refCount;
    public TaskDeque taskQueue;
    public boolean shutdownWhenIdle;

    public abstract Thread getOwnerThread();

    public abstract long getNextDeadline();

    public void scheduleTask(long j, DelayedTask delayedTask) {
        DefaultExecutor.INSTANCE.schedule(j, delayedTask);
    }

    public abstract void shutdown();

    public final void releaseReference(boolean z) {
        // For example, one flagged and one unflagged acquire give 2^32+1; releasing the unflagged
        // one leaves 2^32, which is still positive, so no shutdown happens.
        long j = this.refCount - (z ? 4294967296L : 1L);
        this.refCount = j;
        if (j > 0) {
            return;
        }
        if (this.shutdownWhenIdle) {
            shutdown();
        }
    }

    public final void enqueueTask(Task task) {
        TaskDeque taskDeque = this.taskQueue;
        if (taskDeque == null) {
            taskDeque = new TaskDeque();
            this.taskQueue = taskDeque;
        }
        taskDeque.addLast(task);
    }

    public final void acquireReference(boolean z) {
        this.refCount += z ? 4294967296L : 1L;
        if (z) {
            return;
        }
        // Only unflagged acquires set shutdownWhenIdle, so a count that reaches zero from flagged
        // references alone doesn't trigger shutdown.
        this.shutdownWhenIdle = true;
    }

    public final boolean hasSharedReferences() {
        // True while at least one flagged reference is held, provided fewer than 2^32 unflagged
        // references are held.
        return this.refCount >= 4294967296L;
    }

    public final boolean runNextTask() {
        TaskDeque taskDeque = this.taskQueue;
        if (taskDeque == null) {
            return false;
        }
        // Returns false when the queue is empty or was never created, telling the caller that
        // nothing ran.
        Task task = (Task) (taskDeque.isEmpty() ? null : taskDeque.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
