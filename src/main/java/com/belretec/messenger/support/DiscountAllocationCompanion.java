/*
 * Hands out the single shared serializer for discount allocation values.
 */
package com.belretec.messenger.support;

public final class DiscountAllocationCompanion {
    public final KSerializer serializer() {
        return DiscountAllocationSerializer.INSTANCE;
    }
}
