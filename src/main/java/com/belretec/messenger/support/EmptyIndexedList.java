/*
 * Stands for an empty list-like map through one shared instance: size is always 0, get returns
 * null for any index, and iteration goes to a fresh FilterIterator.
 */
package com.belretec.messenger.support;

import java.util.Iterator;

public final class EmptyIndexedList extends ArrayMap2 {
    public static final EmptyIndexedList INSTANCE = new EmptyIndexedList();

    @Override
    public final Object get(int i) {
        return null;
    }

    // Holds nothing, so any write is rejected
    @Override
    public final void set(int i, MapElement value) {
        Void unused = (Void) (Object) value;
        throw new IllegalStateException();
    }

    @Override
    public final Iterator iterator() {
        return new FilterIterator();
    }

    @Override
    public final int getSize() {
        return 0;
    }
}
