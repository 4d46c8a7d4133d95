/*
 * Reads and writes one Char through the Decoder and Encoder, described by a primitive descriptor
 * named "kotlin.Char"; the static initializer creates INSTANCE and descriptor once, and
 * getDescriptor always returns that shared descriptor.
 */
package com.belretec.messenger.support;

public final class CharSerializer implements KSerializer {

    public static final CharSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;


    static {
        INSTANCE = new CharSerializer();
        descriptor = new PrimitiveSerialDescriptor("kotlin.Char", bK0.e);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeChar();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        encoder.encodeChar((Character) value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
