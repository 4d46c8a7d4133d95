/*
 * Serializer for a String property whose stored form is read back through CustomDefaultValue.
 * Writing emits the string unchanged; reading decodes a CustomDefaultValue and returns its
 * toString text.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDefaultSerializer implements KSerializer {

    public static final CustomDefaultSerializer INSTANCE;

    public static final PrimitiveDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        return ((CustomDefaultValue) decoder.decodeSerializableValue(CustomDefaultValue.Companion.serializer())).toString();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        String str = (String) obj;
        // A null value fails here with a NullPointerException before anything is encoded.
        Intrinsics.checkNotNullParameter(str, "value");
        encoder.encodeString(str);
    }

    static {
        CustomDefaultSerializer customDefaultSerializer = new CustomDefaultSerializer();
        INSTANCE = customDefaultSerializer;
        descriptor = SerialDescriptors.primitive("WithCustomDefault");
    }
}
