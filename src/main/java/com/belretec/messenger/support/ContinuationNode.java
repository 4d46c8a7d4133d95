/*
 * Lock-free list operation that a node publishes in its next pointer and later replaces. prepare
 * lets the operation go ahead only while cancelHandler's state is still the handler captured at
 * construction, and otherwise returns REJECTED. complete then swaps the affected node's next from
 * this operation to a target node, retrying by compare-and-set.
 */
package com.belretec.messenger.support;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class ContinuationNode extends AtomicOperation {
    public final EmptyStateBase handler;
    public final CoroutineSource cancelHandler;
    public ListEntry next;
    public final JobNode prev;

    public ContinuationNode(JobNode jobNode, CoroutineSource coroutineSource, EmptyStateBase emptyStateBase) {
        this.cancelHandler = coroutineSource;
        this.handler = emptyStateBase;
        this.prev = jobNode;
    }

    @Override
    public final void complete(Object obj, Object obj2) {
        LinkedNode affected = (LinkedNode) obj;
        boolean z = obj2 == null;
        LinkedNode node = this.prev;
        // The target is prev when the second argument is null and this.next otherwise. A null
        // target writes nothing, so affected keeps pointing at this operation.
        LinkedNode update = z ? node : this.next;
        if (update != null) {
            AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
            // Retry the swap while the affected node still points at this operation
            do {
                if (updater.compareAndSet(affected, this, update)) {
                    if (!z) {
                        return;
                    }
                    ListEntry listEntry = this.next;
                    Intrinsics.checkNotNull(listEntry);
                    // This runs only on the prev path; checkNotNull throws if next was never set.
                    node.finishAdd(listEntry);
                    return;
                }
            } while (updater.get(affected) == this);
        }
    }

    @Override
    public final DeferredError prepare(Object obj) {
        LinkedNode affected = (LinkedNode) obj;
        CoroutineSource coroutineSource = this.cancelHandler;
        // This is a reference comparison, so an equal but different state object also counts as
        // rejection.
        if (coroutineSource.getState() == this.handler) {
            return null;
        }
        return DispatcherProvider.REJECTED;
    }
}
