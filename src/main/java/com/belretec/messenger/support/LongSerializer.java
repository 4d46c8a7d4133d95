/*
 * Singleton serializer for Long values, described as the primitive kotlin.Long.
 */
package com.belretec.messenger.support;

public final class LongSerializer implements KSerializer {
    public static final LongSerializer INSTANCE = new LongSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", StateMarker.PAGING);


    @Override
    public final Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Accepts any Number and writes its long value, so an Integer is widened and a Double is
        // truncated.
        long longValue = ((Number) obj).longValue();
        encoder.encodeLong(longValue);
    }
}
