/*
 * Serializes ScreenSize as a structure with two optional nullable doubles, height at index 0 and
 * width at index 1. The static descriptor fixes those indexes, and childSerializers, deserialize
 * and serialize all rely on the same order. deserialize records which elements were present in a
 * bit mask passed to the ScreenSize constructor. serialize writes an element when it is non-null
 * or when u returns true for the descriptor.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenDimensionsSerializer implements KSerializer2 {
    public static final ScreenDimensionsSerializer INSTANCE = new ScreenDimensionsSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override // com.belretec.messenger.support.KSerializer2
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        // Element serializers in index order, height then width, both accepting null.
        return new KSerializer[]{BuiltinSerializers.nullable(doubleSerializer), BuiltinSerializers.nullable(doubleSerializer)};
    }

    @Override // com.belretec.messenger.support.KSerializer2
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        int more = 1;
        Double width = null;
        Double height = null;
        // bit 0: height was read, bit 1: width was read
        int seenMask = 0;
        while (more != 0) {
            // Elements are read in whatever order the input gives them until -1 marks the end; any
            // index other than 0 or 1 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor2);
            if (index == -1) {
                more = 0;
            } else if (index == 0) {
                height = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, DoubleSerializer.INSTANCE, height);
                seenMask |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                width = (Double) compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, DoubleSerializer.INSTANCE, width);
                seenMask |= 2;
            }
        }
        compositeDecoder.endStructure(descriptor2);
        // For input holding only width, seenMask is 2 and height stays null; with both elements
        // present it is 3.
        return new ScreenSize(seenMask, height, width);
    }

    @Override // com.belretec.messenger.support.KSerializer2
    public final void serialize(Encoder encoder, Object obj) {
        Intrinsics.f(obj, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        Encoder composite = encoder.beginStructure(descriptor2);
        ScreenSize screenSize = (ScreenSize) obj;
        boolean encodeHeight = composite.u(descriptor2);
        Double height = screenSize.height;
        // A null height is skipped unless u returns true for the descriptor; width below follows
        // the same rule.
        if (encodeHeight || height != null) {
            composite.encodeNullableSerializableElement(descriptor2, 0, DoubleSerializer.INSTANCE, height);
        }
        boolean encodeWidth = composite.u(descriptor2);
        Double width = screenSize.width;
        if (encodeWidth || width != null) {
            composite.encodeNullableSerializableElement(descriptor2, 1, DoubleSerializer.INSTANCE, width);
        }
        composite.endStructure(descriptor2);
    }

    @Override // com.belretec.messenger.support.KSerializer2
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }

    @Override // com.belretec.messenger.support.KSerializer2
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is initialised before this block runs, so the descriptor receives a non-null
        // serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.Screen", INSTANCE, 2);
        // true marks each element as optional, so input may omit either one.
        pluginGeneratedSerialDescriptor.addElement("height", true);
        pluginGeneratedSerialDescriptor.addElement("width", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
