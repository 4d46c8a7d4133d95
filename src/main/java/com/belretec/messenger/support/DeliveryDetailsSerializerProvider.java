/*
 * Returns the shared DeliveryDetailsSerializer instance as the serializer for delivery details.
 */
package com.belretec.messenger.support;

public final class DeliveryDetailsSerializerProvider {
    public final Mf0 serializer() {
        return DeliveryDetailsSerializer.INSTANCE;
    }
}
