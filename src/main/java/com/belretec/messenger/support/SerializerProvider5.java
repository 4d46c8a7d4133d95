/*
 * Returns the shared ModelSerializer instance as the serializer on every call.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Mf0;

public final class SerializerProvider5 {

    public final Mf0 serializer() {
        return ModelSerializer.INSTANCE;
    }

}
