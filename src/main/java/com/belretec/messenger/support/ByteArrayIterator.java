/*
 * Walks the bytes of a byte sequence by index. The size is read once in the constructor, and both
 * hasNext and nextByte compare the position against that stored bound.
 */
package com.belretec.messenger.support;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends BaseIterator {
    public final ByteSequence source;
    public int position = 0;
    public final int size;

    public ByteArrayIterator(ByteSequence byteSequence) {
        super(3);
        this.source = byteSequence;
        this.size = byteSequence.size();
    }

    @Override
    public final byte nextByte() {
        int current = this.position;
        if (current < this.size) {
            this.position = current + 1;
            return this.source.byteAt(current);
        }
        // Asking for a byte past the end throws NoSuchElementException, as the Iterator contract
        // requires.
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
