/*
 * Read-only list backed by an object array in which only the first length slots count as elements.
 * Element access, size, copying and the range reported to the base class all use length rather
 * than the array's own size, and the backing array itself is handed out by internalArray.
 */
package com.belretec.messenger.support;

public final class ImmutableObjectList2 extends BaseImmutableList {
    /**
     * Shared empty instance: length 0 over a zero-length array.
     */
    public static final ImmutableObjectList2 EMPTY = new ImmutableObjectList2(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList2(int length, Object[] elements) {
        super(1);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Checked against length, so slots beyond it can't be read even if the array is longer.
        IndexChecks.checkElementIndex(index, this.length);
        Object obj = this.elements[index];
        // Throws NullPointerException for a null slot rather than returning null.
        obj.getClass();
        return obj;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        Object[] source = this.elements;
        int count = this.length;
        // The destination needs at least length slots from index 0; the return is how many were
        // copied, e.g. 3 for a three-element list.
        System.arraycopy(source, 0, destination, 0, count);
        return count;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, not a copy; together with start 0 and end length it
        // marks the live range.
        return this.elements;
    }
}
