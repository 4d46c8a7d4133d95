/*
 * Immutable pair of two nullable values with value equality, whose toString labels them lower and
 * upper.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class Bounds {
    public final Object first;
    public final Object second;

    public Bounds(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bounds)) {
            return false;
        }
        Bounds other = (Bounds) obj;
        // Both halves are compared with null-safe equality, so two pairs of nulls are equal.
        return Intrinsics.areEqual(this.first, other.first) && Intrinsics.areEqual(this.second, other.second);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Object first = this.first;
        int i = 0;
        if (first == null) {
            hashCode = 0;
        } else {
            hashCode = first.hashCode();
        }
        // The hash is 31 times the first hash plus the second, with null counting as 0; a first
        // hash of 2 and a second of 3 give 65.
        int i2 = hashCode * 31;
        Object second = this.second;
        if (second != null) {
            i = second.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "ApproximationBounds(lower=" + this.first + ", upper=" + this.second + ")";
    }
}
