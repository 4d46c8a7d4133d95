/*
 * kotlinx.serialization serializer for the JSON null value, kept as a singleton whose descriptor
 * is named kotlinx.serialization.json.JsonNull. Both directions first require a JSON-specific
 * decoder or encoder. Decoding accepts only a null literal and returns the JsonNullValue
 * singleton, and encoding writes null.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class JsonNullSerializer implements KSerializer {
    public static final JsonNullSerializer INSTANCE;
    public static final BuiltSerialDescriptor descriptor;

    static {
        JsonNullSerializer jsonNullSerializer = new JsonNullSerializer();
        INSTANCE = jsonNullSerializer;
        descriptor = Attribute.buildDescriptor("kotlinx.serialization.json.JsonNull", EnumKind.INSTANCE, new SerialDescriptor[0], DescriptorBuilders.EMPTY);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonCodecKt.requireJsonDecoder(decoder);
        // decodeNotNullMark is true when the next value is not null, so anything else is rejected
        // here before decodeNull consumes the literal.
        if (decoder.decodeNotNullMark()) {
            throw new InvalidFormatException("Expected 'null' literal");
        }
        decoder.decodeNull();
        return JsonNullValue.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        JsonNullValue value = (JsonNullValue) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        JsonCodecKt.requireJsonEncoder(encoder);
        encoder.encodeNull();
    }
}
