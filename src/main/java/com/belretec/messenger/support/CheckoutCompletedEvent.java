/*
 * Event value for a completed checkout that carries its order details, with equality, hash and
 * text form based only on those details. The second constructor is used for deserialization: it
 * checks that the order details field was present in the input before storing it.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutCompletedEvent {
    public static final CheckoutCompletedEventCompanion Companion = new CheckoutCompletedEventCompanion();
    public final OrderDetails orderDetails;

    public CheckoutCompletedEvent(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutCompletedEvent)) {
            return false;
        }
        return Intrinsics.a(this.orderDetails, ((CheckoutCompletedEvent) obj).orderDetails);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on orderDetails directly, so a null orderDetails throws here.
        return this.orderDetails.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckoutCompletedEvent(orderDetails=" + this.orderDetails + ")";
    }

    /**
     * For example, seen = 0 leaves bit 0 clear and goes to the missing-field path, while seen = 1
     * or 3 stores the details.
     */
    public CheckoutCompletedEvent(int seen, OrderDetails orderDetails) {
        // Bit 0 of seen marks orderDetails as present in the decoded input
        if (1 != (seen & 1)) {
            CoroutineContextKt.throwMissingFields(seen, 1, CheckoutCompletedEventSerializer.descriptor);
            throw null;
        }
        this.orderDetails = orderDetails;
    }
}
