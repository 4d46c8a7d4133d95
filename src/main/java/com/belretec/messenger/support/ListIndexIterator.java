/*
 * Read-only list iterator over an IndexedList, with a cursor that sits between elements: next
 * reads at the cursor and then advances, while previous moves back and then reads. The size is
 * fixed at construction, and add and set always throw UnsupportedOperationException.
 */
package com.belretec.messenger.support;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListIndexIterator extends IteratorBase implements ListIterator {
    public int cursor;
    public final IndexedList list;
    public final int size;

    public ListIndexIterator(IndexedList list, int index) {
        super(1);
        int size = list.size();
        // index may equal the size: for size 3, a start of 3 gives hasNext false, and previous
        // then returns element 2.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexMessages.positionIndexMessage("index", index, size));
        } else {
            this.size = size;
            this.cursor = index;
            this.list = list;
        }
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    /**
     * Reads any index directly without moving the cursor.
     */
    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return this.list.get(this.cursor++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return this.list.get(--this.cursor);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Is -1 at the start of the list.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
