/*
 * Serializer for an image record holding one optional nullable string element named src. Its
 * descriptor is built once in the static block; deserialize reads elements until the decoder
 * reports the end and builds ImageData, and serialize writes src only when it is present or the
 * encoder asks for defaults.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSerializer implements KSerializer2 {
    public static final ImageSerializer INSTANCE = new ImageSerializer();
    public static final ClassSerialDescriptorBuilder descriptor;

    static {
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = new ClassSerialDescriptorBuilder("com.shopify.checkoutsheetkit.pixelevents.Image", INSTANCE, 1);
        classSerialDescriptorBuilder.addElement("src", true);
        descriptor = classSerialDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializers.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(classSerialDescriptorBuilder);
        String str = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // -1 marks the end of the structure; any index other than 0 is unknown, since the
            // descriptor has a single element.
            int decodeElementIndex = beginStructure.decodeElementIndex(classSerialDescriptorBuilder);
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                // The previous value is passed back in, and i becomes a mask with bit 0 set to
                // record that src was present, which ImageData receives alongside the value.
                str = (String) beginStructure.decodeNullableSerializableElement(classSerialDescriptorBuilder, 0, StringSerializer.INSTANCE, str);
                i = 1;
            }
        }
        beginStructure.endStructure(classSerialDescriptorBuilder);
        return new ImageData(i, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ImageData imageData = (ImageData) obj;
        Intrinsics.checkNotNullParameter(imageData, "value");
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = descriptor;
        Encoder beginStructure = encoder.beginStructure(classSerialDescriptorBuilder);
        // A null src is left out of the output unless the format encodes defaults.
        if (beginStructure.shouldEncodeElementDefault(classSerialDescriptorBuilder) || imageData.src != null) {
            beginStructure.encodeNullableSerializableElement(classSerialDescriptorBuilder, 0, StringSerializer.INSTANCE, imageData.src);
        }
        beginStructure.endStructure(classSerialDescriptorBuilder);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return InternalSerializers.EMPTY_SERIALIZER_ARRAY;
    }
}
