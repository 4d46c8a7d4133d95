/*
 * Iterates the chars from first to last in steps of step, going up for a positive step and down
 * otherwise, and boxes each value as it is returned.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class CharProgressionIterator implements Iterator, MappedMarker {
    public final int finalElement;
    public boolean hasNext;
    public final int step;
    public int next = 0;
    /**
     * An empty range (first past last for the step's direction) sets hasNext to false and parks
     * next on last, so next() throws at once. Example: 'a', 'e', 2 yields a, c, e.
     */
    public CharProgressionIterator(char first, char last, int step) {
		this.step = step;
		this.finalElement = last;
		boolean flag = false;
		if (step > 0) {
			if (Intrinsics.compare(first, last) <= 0)
				flag = true;
		} else if (Intrinsics.compare(first, last) >= 0) {
			flag = true;
		}
		this.hasNext = flag;
		if (!flag)
			first = last;
		this.next = first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        int value = this.next;
        // Reaching finalElement ends the iteration by clearing hasNext instead of advancing. Any
        // further call finds hasNext false and throws NoSuchElementException.
        if (value == this.finalElement) {
            if (!this.hasNext)
                throw new NoSuchElementException();
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return (char)value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
