/*
 * Immutable list view over the first length slots of a backing array; EMPTY shares a zero-length
 * array.
 */
package com.belretec.messenger.support;

import java.util.Objects;

public final class ImmutableObjectList extends ImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * length may be smaller than elements.length, and slots past it are ignored.
     */
    public ImmutableObjectList(int length, Object[] elements) {
        super(0);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        // The index must be in 0..length-1; a null slot throws NullPointerException rather than
        // being returned.
        IndexChecks.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int getEndOffset() {
        return this.length;
    }

    @Override
    public final int getStartOffset() {
        return 0;
    }

    @Override
    public final Object[] getPrimaryArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }

    /**
     * dest must hold at least length slots starting at index 0; returns the number of elements
     * copied.
     */
    @Override
    public final int copyElements(Object[] dest) {
        Object[] source = this.elements;
        int i = this.length;
        System.arraycopy(source, 0, dest, 0, i);
        return i;
    }
}
