/*
 * Implements the atomic primitives of AtomicHelper with AtomicReferenceFieldUpdater instances that
 * the caller supplies, one per field: a waiter node's thread and next link, and a queue state's
 * head, tail and state. The three compare-and-set methods share one retry loop and report success
 * only when the swap itself happened. The two setters use lazySet, an ordered write that other
 * threads may see later, so they suit writes that are published afterwards by one of the
 * compare-and-set calls.
 */
package com.belretec.messenger.support;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomics extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadField;
    public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextField;
    public final AtomicReferenceFieldUpdater<QueueState, WaiterNode> headField;
    public final AtomicReferenceFieldUpdater<QueueState, Listener> tailField;
    public final AtomicReferenceFieldUpdater<QueueState, Object> stateField;

    /**
     * Stores the updaters as given; each must target a field of the declared owner and value type,
     * which the updater checked when it was created.
     */
    public FieldUpdaterAtomics(AtomicReferenceFieldUpdater<WaiterNode, Thread> threadField, AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextField, AtomicReferenceFieldUpdater<QueueState, WaiterNode> headField, AtomicReferenceFieldUpdater<QueueState, Listener> tailField, AtomicReferenceFieldUpdater<QueueState, Object> stateField) {
        this.threadField = threadField;
        this.nextField = nextField;
        this.headField = headField;
        this.tailField = tailField;
        this.stateField = stateField;
    }

    @Override
    public final boolean compareAndSetHead(QueueState queueState, WaiterNode expected, WaiterNode update) {
        AtomicReferenceFieldUpdater<QueueState, WaiterNode> updater;
        // Retries while the field still holds expected, so false is returned only once another
        // thread has stored a different value; a failed swap alone does not end the loop.
        do {
            updater = this.headField;
            if (updater.compareAndSet(queueState, expected, update)) {
                return true;
            }
        } while (updater.get(queueState) == expected);
        return false;
    }

    @Override
    public final boolean compareAndSetState(QueueState queueState, Object expected, Object update) {
        // Same retry rule as compareAndSetHead, applied to the queue's state field.
        AtomicReferenceFieldUpdater<QueueState, Object> updater;
        do {
            updater = this.stateField;
            if (updater.compareAndSet(queueState, expected, update)) {
                return true;
            }
        } while (updater.get(queueState) == expected);
        return false;
    }

    @Override
    public final boolean compareAndSetTail(QueueState queueState, Listener expected, Listener update) {
        // Same retry rule again, for the tail field, which holds a Listener rather than a
        // WaiterNode.
        AtomicReferenceFieldUpdater<QueueState, Listener> updater;
        do {
            updater = this.tailField;
            if (updater.compareAndSet(queueState, expected, update)) {
                return true;
            }
        } while (updater.get(queueState) == expected);
        return false;
    }

    @Override
    public final void setNext(WaiterNode waiterNode, WaiterNode next) {
        // lazySet does not guarantee immediate visibility to other threads, so the new link is
        // only safe to rely on after a later volatile write or CAS publishes the node.
        this.nextField.lazySet(waiterNode, next);
    }

    @Override
    public final void setThread(WaiterNode waiterNode, Thread thread) {
        this.threadField.lazySet(waiterNode, thread);
    }
}
