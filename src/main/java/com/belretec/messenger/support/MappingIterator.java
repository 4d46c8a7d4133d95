package com.belretec.messenger.support;

import java.util.Iterator;

/**
 * Iterator that maps each element from the original collection to a new value.
 *
 */
public final class MappingIterator implements Iterator, Iterator2 {

    /**
     * The mapped sequence this iterator walks over.
     */
    public final MappedSequence source;
    /**
     * Obtained once here, so each MappingIterator walks the sequence exactly once.
     */
    public final Iterator iterator;

    public MappingIterator(MappedSequence source) {
        this.source = source;
        this.iterator = source.sequence.iterator();
    }

    /**
     * Returns {@code true} if there are more elements in the original collection.
     *
     * @return {@code true} if there are more elements, {@code false} otherwise.
     */
    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transformer runs lazily, once per next() call. Exhaustion errors come from the
        // underlying iterator.
        return source.transformer.invoke(iterator.next());
    }

    @Override
    public final void remove() {
        // Always throws, because the mapped view is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
