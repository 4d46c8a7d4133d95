/*
 * Serializer for a three-field context object (document, navigator and window), each optional and
 * nullable. The static block builds one shared instance and a descriptor whose element order fixes
 * indexes 0 to 2. deserialize reads elements in whatever order the decoder reports them and
 * records in a bit mask which ones arrived. serialize writes each field only when it is non-null
 * or the encoder asks for default values.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class PixelContextSerializer implements KSerializer2 {
    public static final PixelContextSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Single shared instance; the descriptor refers back to it.
        PixelContextSerializer pixelContextSerializer = new PixelContextSerializer();
        INSTANCE = pixelContextSerializer;
        // Descriptor with 3 elements. The addElement order fixes indexes 0, 1 and 2, and true
        // marks each element optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.Context", pixelContextSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("document", true);
        pluginGeneratedSerialDescriptor.addElement("navigator", true);
        pluginGeneratedSerialDescriptor.addElement("window", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the element indexes, and each serializer is wrapped as nullable because
        // any field may be null.
        return new KSerializer[]{BuiltinSerializers.nullable(DocumentDetailsSerializer.INSTANCE), BuiltinSerializers.nullable(NavigatorSerializer.INSTANCE), BuiltinSerializers.nullable(WindowEventSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        StructureDecoder structureDecoder = decoder.beginStructure(descriptor);
        DocumentDetails document = null;
        boolean readNext = true;
        NavigatorInfo navigator = null;
        WindowEvent window = null;
        // Bit i is set once element i has been read.
        int seenMask = 0;
        while (readNext) {
            // -1 means the structure has ended.
            int index = structureDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    readNext = false;
                    break;
                case 0:
                    document = (DocumentDetails) structureDecoder.decodeNullableSerializableElement(descriptor, 0, DocumentDetailsSerializer.INSTANCE, document);
                    seenMask |= 1;
                    break;
                case 1:
                    navigator = (NavigatorInfo) structureDecoder.decodeNullableSerializableElement(descriptor, 1, NavigatorSerializer.INSTANCE, navigator);
                    seenMask |= 2;
                    break;
                case 2:
                    window = (WindowEvent) structureDecoder.decodeNullableSerializableElement(descriptor, 2, WindowEventSerializer.INSTANCE, window);
                    seenMask |= 4;
                    break;
                default:
                    // An index outside 0 to 2 fails instead of being skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // Must follow the loop to close the structure on the decoder.
        structureDecoder.endStructure(descriptor);
        // The mask tells the constructor which fields were present: only navigator read gives 2,
        // and all three give 7.
        return new PixelDataItem(seenMask, document, navigator, window);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PixelDataItem pixelDataItem = (PixelDataItem) value;
        Intrinsics.checkNotNullParameter(pixelDataItem, "value");
        Encoder encoder2 = encoder.beginStructure(descriptor);
        // A null field is written only when the encoder wants defaults; a non-null field is always
        // written.
        boolean encodeDocument = encoder2.shouldEncodeElementDefault(descriptor);
        DocumentDetails document = pixelDataItem.document;
        if (encodeDocument || document != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 0, DocumentDetailsSerializer.INSTANCE, document);
        }
        boolean encodeNavigator = encoder2.shouldEncodeElementDefault(descriptor);
        NavigatorInfo navigator = pixelDataItem.navigator;
        if (encodeNavigator || navigator != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 1, NavigatorSerializer.INSTANCE, navigator);
        }
        boolean encodeWindow = encoder2.shouldEncodeElementDefault(descriptor);
        WindowEvent window = pixelDataItem.window;
        if (encodeWindow || window != null) {
            encoder2.encodeNullableSerializableElement(descriptor, 2, WindowEventSerializer.INSTANCE, window);
        }
        // Closes the structure after the last element.
        encoder2.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type is not generic, so there are no type-parameter serializers.
        return EmptySerializers.EMPTY_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
