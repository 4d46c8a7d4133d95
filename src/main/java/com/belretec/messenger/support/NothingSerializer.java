/*
 * Serializer for kotlin.Nothing that always fails: there are no values to encode or decode, so
 * both directions throw SerializationException and only the descriptor is usable.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class NothingSerializer implements KSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast and null check run before the unconditional throw.
        Intrinsics.checkNotNullParameter((Void) value, "value");
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
