/*
 * Read-only ArrayMap2 that holds exactly one Attribute at one chosen index.
 */
package com.belretec.messenger.support;

import java.util.Iterator;

public final class SingletonList extends ArrayMap2 {
    public final Attribute element;
    public final int index;

    public SingletonList(int i, Attribute attribute) {
        this.element = attribute;
        this.index = i;
    }

    @Override // com.belretec.messenger.support.ArrayMap2
    public final Object get(int i) {
        // Any index other than the stored one reads as null. For example, with index 3, get(3)
        // returns the element and get(0) returns null.
        if (i != this.index) {
            return null;
        }
        return this.element;
    }

    @Override // com.belretec.messenger.support.ArrayMap2
    public final Iterator iterator() {
        // The iterator is built over this map with tag 0.
        return new SingleElementIterator(0, this);
    }

    @Override // com.belretec.messenger.support.ArrayMap2
    public final void set(int i, Attribute attribute) {
        // Writes are refused, so the contents stay exactly as constructed.
        throw new IllegalStateException();
    }

    @Override // com.belretec.messenger.support.ArrayMap2
    public final int size() {
        // The size is 1 whatever the index is, so an element at index 5 still gives size 1.
        return 1;
    }
}
