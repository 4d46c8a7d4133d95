/*
 * Holds an event's payload and priority, plus optional product data, in final fields. Equality and
 * hashing compare all three fields, so two separately built events with equal parts count as the
 * same event.
 */
package com.belretec.messenger.support;

public final class TransportEvent {
    public final ProductData productData;
    public final Object payload;
    public final Priority priority;

    /**
     * payload and priority are required and throw NullPointerException on null; productData may be
     * null.
     */
    public TransportEvent(Object obj, Priority priority, ProductData productData) {
        if (obj == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = obj;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument, or one of any other type, fails this check and the method returns
        // false.
        if (obj instanceof TransportEvent) {
            TransportEvent event = (TransportEvent) obj;
            event.getClass();
            ProductData otherData = event.productData;
            ProductData ownData = this.productData;
            // Compares productData so that two nulls match, and a null on only one side does not.
            if (ownData == null ? otherData == null : ownData.equals(otherData)) {
                // The constructor has already rejected a null payload and priority, so both can be
                // compared directly.
                if (this.payload.equals(event.payload) && this.priority.equals(event.priority)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Each step multiplies the running value by 1000003 and XORs in the next field's hash, in the
     * order payload, priority, productData.
     */
    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal events hash equally. A null productData
        // contributes 0.
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        ProductData data = this.productData;
        return hashCode ^ (data == null ? 0 : data.hashCode());
    }

    @Override
    public String toString() {
        // code always prints as null.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
