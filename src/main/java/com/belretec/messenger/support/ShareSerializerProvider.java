/*
 * Hands out the single ShareSerializer instance as an Mf0 serializer.
 */
package com.belretec.messenger.support;

public final class ShareSerializerProvider {
    public final Mf0 serializer() {
        return ShareSerializer.INSTANCE;
    }
}
