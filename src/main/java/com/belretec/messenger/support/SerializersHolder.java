/*
 * Returns the single ModelSerializer instance as this model's serializer.
 */
package com.belretec.messenger.support;

public final class SerializersHolder {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
