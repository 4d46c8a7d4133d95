/*
 * List iterator over a MapBackedCollection's list delegate that runs checkForComodification before
 * each operation and then forwards to the wrapped ListIterator. Adding to an empty collection also
 * calls putDelegate on that collection.
 */
package com.belretec.messenger.support;

import java.util.List;
import java.util.ListIterator;

public final class SynchronizedListIterator extends MultimapIterator implements ListIterator {
    public final MapBackedCollection collection;

    public SynchronizedListIterator(MapBackedCollection mapBackedCollection) {
        super(mapBackedCollection);
        this.collection = mapBackedCollection;
    }

    public SynchronizedListIterator(MapBackedCollection mapBackedCollection, int index) {
        // Starts at index using the delegate's own listIterator, so index must lie in 0..size or
        // the delegate throws IndexOutOfBoundsException.
        super(mapBackedCollection, ((List) mapBackedCollection.delegate).listIterator(index));
        this.collection = mapBackedCollection;
    }

    @Override // java.util.ListIterator
    public final void add(Object value) {
        MapBackedCollection mapBackedCollection = this.collection;
        // Emptiness is read before the add, because afterwards the collection is never empty. For
        // example, the first add to an empty list calls putDelegate, and adds to a non-empty list
        // do not.
        boolean isEmpty = mapBackedCollection.isEmpty();
        checkForComodification();
        ((ListIterator) this.iterator).add(value);
        // Dereferences root so that a null root throws before putDelegate runs.
        mapBackedCollection.root.getClass();
        if (isEmpty) {
            mapBackedCollection.putDelegate();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        checkForComodification();
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        checkForComodification();
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        checkForComodification();
        return ((ListIterator) this.iterator).previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        checkForComodification();
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(Object value) {
        checkForComodification();
        ((ListIterator) this.iterator).set(value);
    }
}
