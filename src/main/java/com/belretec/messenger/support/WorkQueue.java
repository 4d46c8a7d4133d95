/*
 * A fixed 128-slot ring buffer of tasks, driven by a producer index and a consumer index that
 * threads advance with compare-and-set. addLast fills the slot at the producer index and hands the
 * task back once 127 entries are pending. pollBuffer claims the next consumer index by CAS and
 * swaps that slot to null. tryExtractFromBuffer removes the task at a given index only if its
 * blocking flag matches. A counter tracks how many buffered tasks are blocking, meaning b.a == 1.
 */
package com.belretec.messenger.support;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater;
    public static final AtomicIntegerFieldUpdater producerIndexUpdater;
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater;
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater;
    private volatile int blockingTasksInBuffer;
    private volatile int consumerIndex;
    private volatile Object lastScheduledTask;
    private volatile int producerIndex;

    /**
     * Capacity 128, so index & 127 maps an ever-growing index to a slot; for example, index 130
     * uses slot 2.
     */
    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);

    static {
        lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
        producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
        consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
        blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    }

    public final kc1 addLast(kc1 task) {
        // The buffer is full: hand the task back to the caller.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) {
            return task;
        }
        if (task.b.a == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int i = producerIndexUpdater.get(this) & 127;
        // A consumer may have advanced the index without clearing this slot yet, so the loop spins
        // until the slot is null.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        // The task is stored before the producer index advances, so the slot is filled before
        // consumers count it.
        this.buffer.lazySet(i, task);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final kc1 pollBuffer() {
        while (true) {
            int index = consumerIndexUpdater.get(this);
            if (index - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int slot = index & 127;
            // Only the thread whose CAS wins takes the slot; the others retry with the fresh
            // index. A winner that finds the slot empty because tryExtractFromBuffer took it loops
            // again.
            if (consumerIndexUpdater.compareAndSet(this, index, index + 1)) {
                kc1 task = (kc1) this.buffer.getAndSet(slot, null);
                if (task != null) {
                    if (task.b.a == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return task;
                }
            }
        }
    }

    public final kc1 tryExtractFromBuffer(int index, boolean onlyBlocking) {
        int slot = index & 127;
        AtomicReferenceArray array = this.buffer;
        kc1 task = (kc1) array.get(slot);
        // Returns null when the slot is empty or the task's blocking flag differs from
        // onlyBlocking.
        if (task == null || (task.b.a == 1) != onlyBlocking) {
            return null;
        }
        do {
            if (array.compareAndSet(slot, task, null)) {
                if (onlyBlocking) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return task;
            }
        } while (array.get(slot) == task);
        return null;
    }
}
