/*
 * A singleton serializer for Kotlin Short values that shares one primitive descriptor. serialize
 * narrows any Number to a short, so larger values wrap (40000 becomes -25536), and deserialize
 * asks the decoder for a short.
 */
package com.belretec.messenger.support;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;
    
    static {
        INSTANCE = new ShortSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Short", ShortKind.INSTANCE);
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        return decoder.decodeShort();
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        encoder.encodeShort(((Number)value).shortValue());
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ShortSerializer.descriptor;
    }
}
