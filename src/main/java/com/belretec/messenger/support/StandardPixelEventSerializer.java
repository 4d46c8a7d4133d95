/*
 * Serializes and deserializes StandardPixelEvent with kotlinx.serialization, through one shared
 * INSTANCE. Its descriptor defines six optional elements: id, name, timestamp, type, context and
 * data. Their order sets the indices 0 to 5 that deserialize and serialize both use. Deserialize
 * reads elements in any order and records which ones it saw in a bit mask, which it passes to the
 * event constructor. Serialize writes an element only when it is non-null or when the format asks
 * for default values.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class StandardPixelEventSerializer implements KSerializer2 {
    /**
     * Created first in the static block, because the descriptor needs a reference to its
     * serializer.
     */
    public static final StandardPixelEventSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        StandardPixelEventSerializer standardPixelEventSerializer = new StandardPixelEventSerializer();
        INSTANCE = standardPixelEventSerializer;
        // Takes the serial name, this serializer and an element count of 6, which must match the
        // six addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.StandardPixelEvent", standardPixelEventSerializer, 6);
        // Passing true marks each element optional, so input may leave out any of them.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("timestamp", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("context", true);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow element index order. Type uses StandardPixelEvent.childSerializers[3],
        // and all six are wrapped as nullable.
        KSerializer[] serializers = StandardPixelEvent.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(serializers[3]), BuiltinSerializers.nullable(PixelContextSerializer.INSTANCE), BuiltinSerializers.nullable(StandardPixelEventDataSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] serializers = StandardPixelEvent.childSerializers;
        String id = null;
        // Bit i is set when element i is read. Reading only name and type gives 2 | 8 = 10.
        int mask = 0;
        String name = null;
        String timestamp = null;
        SearchType type = null;
        PixelDataItem context = null;
        StandardPixelEventData data = null;
        boolean reading = true;
        while (reading) {
            // Returns the next element's index in input order, or -1 once the structure has no
            // more elements.
            int index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    mask |= 1;
                    // The value decoded so far is passed in as the previous value for the element.
                    id = (String) composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, id);
                    break;
                case 1:
                    name = (String) composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, name);
                    mask |= 2;
                    break;
                case 2:
                    timestamp = (String) composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, timestamp);
                    mask |= 4;
                    break;
                case 3:
                    type = (SearchType) composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, serializers[3], type);
                    mask |= 8;
                    break;
                case 4:
                    context = (PixelDataItem) composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, PixelContextSerializer.INSTANCE, context);
                    mask |= 16;
                    break;
                case 5:
                    data = (StandardPixelEventData) composite.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StandardPixelEventDataSerializer.INSTANCE, data);
                    mask |= 32;
                    break;
                default:
                    // An index outside 0..5 throws UnknownFieldException and stops decoding.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure only after the loop has consumed every element.
        composite.endStructure(pluginGeneratedSerialDescriptor);
        // Elements that never appeared stay null and their mask bits stay clear.
        return new StandardPixelEvent(mask, id, name, timestamp, type, context, data);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // StandardPixelEvent has no type parameters, so there are no type parameter serializers.
        return EmptySerializers.EMPTY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StandardPixelEvent standardPixelEvent = (StandardPixelEvent) obj;
        // Throws if the value to serialize is null.
        Intrinsics.checkNotNullParameter(standardPixelEvent, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        Encoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        StandardPixelEventCompanion companion = StandardPixelEvent.Companion;
        // A null element is written only when the format asks for default values; otherwise it is
        // left out of the output.
        if (composite.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || standardPixelEvent.id != null) {
            composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, standardPixelEvent.id);
        }
        if (composite.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || standardPixelEvent.name != null) {
            composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, standardPixelEvent.name);
        }
        if (composite.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || standardPixelEvent.timestamp != null) {
            composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, standardPixelEvent.timestamp);
        }
        if (composite.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || standardPixelEvent.type != null) {
            composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StandardPixelEvent.childSerializers[3], standardPixelEvent.type);
        }
        if (composite.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || standardPixelEvent.context != null) {
            composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, PixelContextSerializer.INSTANCE, standardPixelEvent.context);
        }
        if (composite.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || standardPixelEvent.data != null) {
            composite.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 5, StandardPixelEventDataSerializer.INSTANCE, standardPixelEvent.data);
        }
        // Closes the structure after all six elements have been considered.
        composite.endStructure(pluginGeneratedSerialDescriptor);
    }
}
