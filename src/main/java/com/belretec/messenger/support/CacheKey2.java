/*
 * Cache key matching an owner by identity and a position by value.
 */
package com.belretec.messenger.support;

public final class CacheKey2 {
    public CacheKey2(int position, Owner owner) {
        super();
        this.owner = owner;
        this.position = position;
    }

    public final Owner owner;
    public final int position;


    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof CacheKey2)) {
            return false;
        }
        if (owner == ((CacheKey2) other).owner && position == ((CacheKey2) other).position) {
            return true;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Uses identityHashCode to stay consistent with the reference comparison in equals.
        // Overflow simply wraps.
        return System.identityHashCode(owner) * 0xFFFF + position;
    }
}
