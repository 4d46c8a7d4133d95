/*
 * Value holding an optional price, built from a field-presence mask and a price; equality and
 * hashing depend on the price alone.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ShippingRate {
    public static final SerializerProvider4 Companion = new SerializerProvider4();
    public final Money price;

    public ShippingRate(int seenFields, Money price) {
        // Bit 0 of the mask tells whether a price was present.
        if ((seenFields & 1) == 0) {
            // With bit 0 clear the price argument is ignored, so mask 0 with any price gives a
            // rate whose price is null and whose hash is 0.
            this.price = null;
        } else {
            this.price = price;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ShippingRate) && Intrinsics.areEqual(this.price, ((ShippingRate) other).price);
    }

    @Override
    public final int hashCode() {
        Money money = this.price;
        return money == null ? 0 : money.hashCode();
    }

    @Override
    public final String toString() {
        return "ShippingRate(price=" + this.price + ")";
    }
}
