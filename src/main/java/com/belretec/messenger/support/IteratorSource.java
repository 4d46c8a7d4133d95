/*
 * Returns one of three shared iterators chosen by kind: 0 gives vD1.a, 1 gives zD1.a, and any
 * other value gives UE1.a.
 */
package com.belretec.messenger.support;

import java.util.Iterator;

public final class IteratorSource implements Iterable {
    public final int kind;

    public IteratorSource(int i) {
        this.kind = i;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return vD1.a;
            case 1:
                return zD1.a;
            default:
                return UE1.a;
        }
    }
}
