/*
 * Returns the shared PixelEventWrapperSerializer singleton as an Mf0.
 */
package com.belretec.messenger.support;

public final class SerializerCompanion {
    public final Mf0 serializer() {
        return PixelEventWrapperSerializer.INSTANCE;
    }
}
