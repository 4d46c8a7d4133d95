/*
 * Node of a doubly linked list changed without locks: next and prev are volatile fields updated
 * through atomic field updaters, and remove() unlinks a node by joining its nearest live
 * neighbours with compare-and-set, retrying whenever a neighbour is removed at the same time.
 */
package com.belretec.messenger.support;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public abstract class LockFreeListNode {

    /**
     * The updaters find the private fields by name, so renaming _next or _prev makes class
     * initialization fail.
     */
    public static final AtomicReferenceFieldUpdater nextUpdater;
    public static final AtomicReferenceFieldUpdater prevUpdater;
    private volatile Object _next;
    private volatile Object _prev;

    static {
        Class cls = Object.class;
        nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, cls, "_next");
        prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, cls, "_prev");
    }

    public LockFreeListNode(MX0 mx0) {
        this._prev = mx0;
    }

    public final void clearPrev() {
        // lazySet skips a full memory fence, so other threads may still see the old prev for a
        // short while.
        prevUpdater.lazySet(this, null);
    }

    public final LockFreeListNode getNext() {
        Object obj = this._next;
        if (obj == NY.a) {
            return null;
        }
        return (LockFreeListNode) obj;
    }

    public abstract boolean isRemoved();

    public final void remove() {
        // A node without a successor has nothing to join around and is left unchanged.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            // nearest previous node that is still alive
            LockFreeListNode prev;
            for (prev = (LockFreeListNode) prevUpdater.get(this); prev != null && prev.isRemoved(); prev = (LockFreeListNode) prevUpdater.get(prev)) {
            }
            LockFreeListNode next = getNext();
            Intrinsics.checkNotNull(next);
            // nearest next node that is alive, or the last one
            while (next.isRemoved()) {
                LockFreeListNode following = next.getNext();
                if (following == null) {
                    break;
                }
                next = following;
            }
            while (true) {
                Object oldPrev = prevUpdater.get(next);
                // If next has no prev it keeps null; otherwise it is pointed at the live prev
                // found above.
                LockFreeListNode newPrev = (LockFreeListNode) oldPrev == null ? null : prev;
                do {
                    if (prevUpdater.compareAndSet(next, oldPrev, newPrev)) {
                        // Once next points back to prev, prev is pointed forward to next; if
                        // either end was removed meanwhile the whole search restarts, so no
                        // removed node stays linked.
                        if (prev != null) {
                            nextUpdater.set(prev, next);
                        }
                        if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                            continue retry;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == oldPrev);
            }
        }
    }
}
