/*
 * Returns the same shared shipping-rate serializer instance on every call.
 */
package com.belretec.messenger.support;

public final class SerializerProvider4
{
    public final KSerializer serializer() {
        return ShippingRateSerializer.instance;
    }
}
