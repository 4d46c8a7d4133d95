/*
 * Ascending char progression with a fixed step of 1. Its last element is computed from the
 * requested end, and each call to iterator builds a fresh CharProgressionIterator from first, last
 * and step.
 */
package com.belretec.messenger.support;

import java.util.Iterator;

public abstract class CharProgression implements Iterable, Iterator2 {
    public final int step;
    public final char first;
    public final char last;

    public CharProgression(char first, char end) {
        this.first = first;
        this.last = (char) CharMath.getProgressionLastElement(first, end, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
