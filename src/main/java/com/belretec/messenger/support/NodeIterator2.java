/*
 * Iterator over the destinations in a NavGraph's sparse node array, in index order. next moves
 * index forward and allows one remove. remove detaches that destination from its parent and marks
 * its slot deleted.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class NodeIterator2 implements Iterator, KMappedMarker {
    public final NavGraph nodes;
    /**
     * Index of the last returned element; -1 before the first call to next.
     */
    public int index = -1;
    /**
     * Set by next and cleared by remove, so remove can run at most once per next.
     */
    public boolean canRemove;

    public NodeIterator2(NavGraph navGraph) {
        this.nodes = navGraph;
    }

    @Override
    public final boolean hasNext() {
        if (this.index + 1 < this.nodes.nodes.size()) {
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            SparseObjectArray sparseArray = this.nodes.nodes;
            int i = this.index + 1;
            this.index = i;
            Object valueAt = sparseArray.valueAt(i);
            Intrinsics.checkNotNullExpressionValue(valueAt, "nodes.valueAt(++index)");
            return (NavDestination2) valueAt;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            ((NavDestination2) this.nodes.nodes.valueAt(this.index)).parent = null;
            SparseObjectArray sparseArray = this.nodes.nodes;
            int i = this.index;
            Object[] objArr = sparseArray.values;
            // Deletion only puts the DELETED sentinel in the slot and flags needsGc; the entry is
            // not removed from the array here.
            Object obj = objArr[i];
            Object obj2 = SparseObjectArray.DELETED;
            if (obj != obj2) {
                objArr[i] = obj2;
                sparseArray.needsGc = true;
            }
            // Steps back one position so that hasNext and next carry on from the removed slot.
            this.index--;
            this.canRemove = false;
            return;
        }
        // Thrown before any next call or after a second remove.
        throw new IllegalStateException("You must call next() before you can remove an element");
    }
}
