/*
 * Converts an Attribute to and from a two-element structure: index 0 holds key and index 1 holds
 * value, each a nullable string. deserialize reads elements in whatever order the decoder reports
 * them and records which ones arrived in a bitmask, which it passes to the Attribute constructor.
 * serialize writes the elements in index order. The descriptor and the single shared instance are
 * built once, when the class loads.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeSerializer implements KSerializer2 {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final AttributeSerializer instance = new AttributeSerializer();

    static {
        // instance is already set here because its field initializer comes before this static
        // block in text order, so the descriptor receives a non-null serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.Attribute", instance, 2);
        pluginGeneratedSerialDescriptor.m("key", true);
        pluginGeneratedSerialDescriptor.m("value", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureDecoder structure = decoder.n(pluginGeneratedSerialDescriptor);
        boolean z = true;
        int i = 0;
        String str = null;
        String str2 = null;
        // The loop runs until decodeElementIndex returns -1. Any index other than 0, 1 or -1
        // throws UnknownElementException, and endStructure is then skipped.
        while (z) {
            int index = structure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownElementException(index);
                    }
                    str2 = (String) structure.decodeNullableElement(pluginGeneratedSerialDescriptor, 1, StringElementSerializer.INSTANCE, str2);
                    // Bit 1 marks key as seen and bit 2 marks value. Both present gives 3, only
                    // value gives 2, and an empty structure gives 0.
                    i |= 2;
                } else {
                    // The previous str is passed in, so if an index repeats, the last decoded
                    // value wins.
                    str = (String) structure.decodeNullableElement(pluginGeneratedSerialDescriptor, 0, StringElementSerializer.INSTANCE, str);
                    i |= 1;
                }
            } else {
                z = false;
            }
        }
        structure.endStructure(pluginGeneratedSerialDescriptor);
        return new Attribute(str, i, str2);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        Attribute attribute = (Attribute) obj;
        Intrinsics.checkNotNullParameter(attribute, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        Encoder structure = encoder.a(pluginGeneratedSerialDescriptor);
        // A non-null element is always written. A null one is written only when
        // structure.u(descriptor) returns true; otherwise it is left out.
        if (structure.u(pluginGeneratedSerialDescriptor) || attribute.key != null) {
            structure.n(pluginGeneratedSerialDescriptor, 0, StringElementSerializer.INSTANCE, attribute.key);
        }
        if (structure.u(pluginGeneratedSerialDescriptor) || attribute.value != null) {
            structure.n(pluginGeneratedSerialDescriptor, 1, StringElementSerializer.INSTANCE, attribute.value);
        }
        structure.t(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] getChildSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public KSerializer[] getFieldDescriptors() {
        StringElementSerializer stringSerializer = StringElementSerializer.INSTANCE;
        // There is one nullable string serializer per element, in index order, the same serializer
        // that each decode and encode call uses.
        return new KSerializer[]{SerializerUtils.nullable(stringSerializer), SerializerUtils.nullable(stringSerializer)};
    }
}
