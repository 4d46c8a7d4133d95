/*
 * kotlinx.serialization serializer for DeliveryDetails, whose three nullable, optional fields are
 * described by one static descriptor. Decoding reads elements in whatever order the decoder
 * reports them and records each one seen as a bit in a mask. It then hands the mask and the values
 * to the DeliveryDetails constructor. Encoding writes a field only when it is non-null or the
 * format asks for defaults. The static initializer builds INSTANCE and the descriptor before any
 * method can run.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryDetailsSerializer implements KSerializer2 {
    public static final DeliveryDetailsSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DeliveryDetailsSerializer deliveryDetailsSerializer = new DeliveryDetailsSerializer();
        INSTANCE = deliveryDetailsSerializer;
        // The element count of 3 must match the three addElement calls. The true flags mark every
        // element as optional, so input that leaves a field out still decodes.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.lifecycleevents.DeliveryDetails", deliveryDetailsSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("additionalInfo", true);
        pluginGeneratedSerialDescriptor.addElement("location", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must follow the element indexes 0, 1, 2. Each child is wrapped as nullable so that
        // null values round-trip.
        return new KSerializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(DeliveryLocationSerializer.INSTANCE), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int i;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // z keeps the loop running until decodeElementIndex returns -1, meaning no more elements.
        // i2 is just the index of location and is reset to 1 after each element.
        boolean z = true;
        int i2 = 1;
        String str = null;
        DeliveryLocation location = null;
        String str2 = null;
        // i3 is the seen-fields mask: 1 for additionalInfo, 2 for location, 4 for name. For
        // example, input holding only name and location ends with 4 | 2 = 6.
        int i3 = 0;
        while (z) {
            int y = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (y != -1) {
                if (y != 0) {
                    if (y != i2) {
                        if (y == 2) {
                            str2 = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, str2);
                            i = i3 | 4;
                        } else {
                            // Any index outside 0..2 is rejected with an exception rather than
                            // skipped.
                            throw new UnknownFieldException(y);
                        }
                    } else {
                        location = (DeliveryLocation) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, i2, DeliveryLocationSerializer.INSTANCE, location);
                        i = i3 | 2;
                    }
                } else {
                    str = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, str);
                    i = i3 | 1;
                }
                i3 = i;
                i2 = 1;
            } else {
                z = false;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Fields that never appeared are still null here, and the mask is passed along so the
        // constructor knows which ones were present.
        return new DeliveryDetails(i3, str, location, str2);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeliveryDetails deliveryDetails = (DeliveryDetails) obj;
        // A null value fails here before any output is written.
        Intrinsics.checkNotNullParameter(deliveryDetails, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        Encoder structureEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        String str = deliveryDetails.additionalInfo;
        // Each field is skipped when it is null, unless shouldEncodeElementDefault returns true.
        // So an object with all fields null writes an empty structure when the format does not ask
        // for defaults.
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || str != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, stringSerializer, str);
        }
        boolean u = structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        DeliveryLocation location = deliveryDetails.location;
        if (u || location != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, DeliveryLocationSerializer.INSTANCE, location);
        }
        boolean u2 = structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor);
        String str2 = deliveryDetails.name;
        if (u2 || str2 != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer, str2);
        }
        structureEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // DeliveryDetails has no type parameters, so this is the empty array.
        return SerializerArrays.EMPTY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
