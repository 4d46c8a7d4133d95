/*
 * Compare-and-set for a future's listeners, value and waiters fields, done by locking the future
 * node rather than with atomic field updaters. The waiter links are set with plain writes.
 */
package com.belretec.messenger.support;

public final class SynchronizedFieldUpdater extends FutureFieldUpdater {
    @Override
    public final boolean compareAndSetListeners(FutureState node, FutureListener expect, FutureListener update) {
        // The comparison is by reference, and a false return leaves the field unchanged. The swap
        // is atomic only against other code that locks the same node.
        synchronized (node) {
            if (node.listeners != expect) {
                return false;
            }
            node.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureState node, Object expect, Object update) {
        synchronized (node) {
            if (node.value != expect) {
                return false;
            }
            node.value = update;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(FutureState node, FutureWaiter expect, FutureWaiter update) {
        synchronized (node) {
            if (node.waiters != expect) {
                return false;
            }
            node.waiters = update;
            return true;
        }
    }

    @Override
    public final void putNext(FutureWaiter state, FutureWaiter next) {
        state.next = next;
    }

    @Override
    public final void putThread(FutureWaiter state, Thread next) {
        state.thread = next;
    }
}
