/*
 * Every serializer() call returns CheckoutPixelEventSerializer's shared INSTANCE.
 */
package com.belretec.messenger.support;

public final class SerializerProvider6 {

    public final KSerializer serializer() {
        return CheckoutPixelEventSerializer.INSTANCE;
    }
}
