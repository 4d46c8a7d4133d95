/*
 * Serializes PixelEventWrapper as a two-element structure: a string name at index 0 and an
 * EventData event at index 1, both required in the shared static descriptor. serialize always
 * writes both elements in index order. deserialize accepts them in whatever order the decoder
 * reports and tracks which ones arrived in a bitmask. That mask is passed to the PixelEventWrapper
 * constructor with the values read. The single INSTANCE and the descriptor are shared by every
 * call.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class PixelEventWrapperSerializer implements ClassSerializer {
    public static final PixelEventWrapperSerializer INSTANCE = new PixelEventWrapperSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 2 must match the two addElement calls, and false marks each element as
        // not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.PixelEventWrapper", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("event", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows the element indices: the string serializer for name, then
        // EventDataSerializer for event.
        return new KSerializer[]{TextSerializer.INSTANCE, EventDataSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int flags;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        String name = null;
        EventData event = null;
        boolean reading = true;
        // Bit 1 is set when name is read and bit 2 when event is read. For example, both read
        // gives 3 and only name gives 1.
        int seenFields = 0;
        while (reading) {
            int index = structureDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is the decoder's signal that the structure has ended.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                name = structureDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                // The earlier event is passed as the old value, so a repeated index lets the
                // serializer replace or merge it.
                event = (EventData) structureDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, EventDataSerializer.INSTANCE, event);
                flags = seenFields | 2;
                seenFields = flags;
            } else {
                // An index outside 0 and 1 is not in the descriptor and aborts decoding.
                throw new UnknownFieldError(index);
            }
        }
        structureDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Unread fields stay null here; the mask tells the constructor which ones were actually
        // present.
        return new PixelEventWrapper(seenFields, name, event);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PixelEventWrapper wrapper = (PixelEventWrapper) obj;
        // A null value throws before anything is written.
        Intrinsics.checkNotNullParameter(wrapper, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        Encoder structureEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, wrapper.name);
        structureEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, EventDataSerializer.INSTANCE, wrapper.event);
        structureEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
