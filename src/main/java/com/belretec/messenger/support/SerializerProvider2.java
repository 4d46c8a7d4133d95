/*
 * Provides a serializer by always returning the shared ProductSerializer instance.
 */
package com.belretec.messenger.support;

public final class SerializerProvider2 {
    public final Mf0 serializer() {
        return ProductSerializer.INSTANCE;
    }
}
