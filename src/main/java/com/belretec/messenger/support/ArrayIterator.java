/*
 * Read-only Iterator over an object array that forwards next and hasNext to a MultiIterator built
 * by ArrayIterators.of; remove always throws UnsupportedOperationException.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayIterator implements Iterator, MappedMarker {
    public final MultiIterator delegate;

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    public ArrayIterator(Object[] array) {
        // A null array is rejected here, before any delegate is built.
        Intrinsics.checkNotNullParameter(array, "array");
        this.delegate = ArrayIterators.of(array);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
