/*
 * serializer() returns the shared PixelContextSerializer instance on every call.
 */
package com.belretec.messenger.support;

public final class SerializerHolder3 {
    public final KSerializer serializer() {
        return PixelContextSerializer.INSTANCE;
    }
}
