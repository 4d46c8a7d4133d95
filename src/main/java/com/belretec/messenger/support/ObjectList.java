/*
 * Growable array-backed list: elements holds the items in slots 0 to size-1 followed by spare
 * capacity, and every mutator first calls ensureIsMutable so a list whose isMutable flag is
 * cleared, such as EMPTY, refuses changes. Inserts and removals shift the tail with
 * System.arraycopy, and each mutation bumps modCount.
 */
package com.belretec.messenger.support;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectList extends AbstractObjectList
        implements RandomAccess {

    public Object[] elements;
    public int size;

    /**
     * A shared zero-length list marked immutable, so one instance can stand for every empty list.
     */
    public static final ObjectList EMPTY;

    static {
        Object[] emptyArray = new Object[0];
        ObjectList list = new ObjectList(0, emptyArray);
        list.isMutable = false;
        EMPTY = list;
    }

    public ObjectList(int size, Object[] elements) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final boolean add(Object value) {
        ensureIsMutable();
        int size = this.size;
        Object[] array = this.elements;
        // When the array is full, capacity grows to size*3/2+1: 0 becomes 1, 1 becomes 2, 2
        // becomes 4 and 4 becomes 7, so adding to a zero-length array still works.
        if (size == array.length) {
            int len = size * 3;
            len /= 2;
            len += 1;
            this.elements = Arrays.copyOf(array, len);
        }
        this.elements[this.size++] = value;
        this.modCount += 1;
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final void add(int index, Object value) {
        this.ensureIsMutable();
        // Unlike get and set, insertion accepts index == size, which appends; anything below 0 or
        // above size falls through to the exception below.
        if (index >= 0) {
            int size = this.size;
            if (index <= size) {
                Object[] elements = this.elements;
                if (size < elements.length) {
                    System.arraycopy(
                            elements,
                            index,
                            elements,
                            index + 1,
                            size - index);
                } else {
                    // Growing and shifting happen in one pass: the head is copied to the same
                    // slots and the tail one slot further right, leaving a gap at index.
                    Object[] newElements = new Object[size * 3 / 2 + 1];
                    System.arraycopy(elements, 0, newElements, 0, index);
                    System.arraycopy(
                            this.elements,
                            index,
                            newElements,
                            index + 1,
                            this.size - index);
                    this.elements = newElements;
                }
                this.elements[index] = value;
                this.size++;
                this.modCount++;
                return;
            }
        }
        StringBuilder message = new StringBuilder("Index:");
        message.append(index);
        message.append(", Size:");
        message.append(this.size);
        throw new IndexOutOfBoundsException(message.toString());
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        Object[] elements = this.elements;
        Object remove = elements[index];
        int size = this.size;
        // Removing the last element needs no shift; otherwise every later element moves one slot
        // left.
        if (index < size - 1) {
            System.arraycopy(elements, index + 1, elements, index, (size - index) - 1);
        }
        this.size--;
        this.modCount += 1;
        return remove;
    }

    @Override
    public final Object set(int index, Object value) {
        ensureIsMutable();
        checkIndex(index);
        Object[] elements = this.elements;
        Object obj = elements[index];
        elements[index] = value;
        this.modCount += 1;
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final SliceableList slice(int minCapacity) {
        // Returns an independent list of the same size whose array has exactly minCapacity slots,
        // the extra ones null; a capacity below size throws IllegalArgumentException.
        if (minCapacity >= this.size) {
            Object[] copyOf = Arrays.copyOf(this.elements, minCapacity);
            return new ObjectList(this.size, copyOf);
        }
        throw new IllegalArgumentException();
    }

    public final void checkIndex(int index) {
        // Valid indices run from 0 to size-1; the message reads like Index:5, Size:3.
        if (index < 0 || index >= this.size) {
            StringBuilder message = new StringBuilder("Index:");
            message.append(index);
            message.append(", Size:");
            message.append(this.size);
            throw new IndexOutOfBoundsException(message.toString());
        }
    }
}
