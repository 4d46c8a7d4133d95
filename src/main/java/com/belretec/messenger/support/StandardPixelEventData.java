/*
 * Event payload holding an optional checkout; equality, hash code and text form depend only on
 * that field.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class StandardPixelEventData {

    public static final SerializersHolder Companion = new SerializersHolder();

    public final Checkout checkout;

    public StandardPixelEventData(int seen, Checkout checkout) {
        // Bit 0 of seen marks checkout as present: seen 0 stores null even when a checkout is
        // passed, seen 1 keeps it.
        if ((seen & 1) == 0) {
            this.checkout = null;
        } else {
            this.checkout = checkout;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof StandardPixelEventData)) {
            return false;
        }

        StandardPixelEventData other = (StandardPixelEventData) o;
        if (!Intrinsics.areEqual(this.checkout, other.checkout)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A missing checkout hashes to 0, consistent with equals treating two nulls as equal.
        return this.checkout == null ? 0 : this.checkout.hashCode();
    }

    @Override
    public final String toString() {
        return "StandardPixelEventData(checkout=" + this.checkout + ")";
    }
}
