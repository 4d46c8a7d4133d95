/*
 * Hands out ImageSerializer's shared INSTANCE as this model's KSerializer.
 */
package com.belretec.messenger.support;

public final class ModelSerializerProvider {

    public final KSerializer serializer() {
        return ImageSerializer.INSTANCE;
    }
}
