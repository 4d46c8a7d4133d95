/*
 * Converts a delivery-info value to and from a two-element structure: a nested details element at
 * index 0 and a string method at index 1. Both directions use the single descriptor built once in
 * the static block. deserialize loops over the indices the decoder reports until -1, records which
 * elements arrived as bits in a mask that it hands to the constructor, and rejects any other
 * index. serialize writes both elements in index order and then closes the structure.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryInfoSerializer implements KSerializer2 {
    public static final DeliveryInfoSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        DeliveryInfoSerializer deliveryInfoSerializer = new DeliveryInfoSerializer();
        INSTANCE = deliveryInfoSerializer;
        // The element count of 2 must match the two addElement calls below and the indices 0 and 1
        // used by deserialize and serialize.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.lifecycleevents.DeliveryInfo", deliveryInfoSerializer, 2);
        generatedDescriptor.addElement("details", false);
        generatedDescriptor.addElement("method", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{DeliveryDetailsSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        DeliveryDetails deliveryDetails = null;
        boolean z = true;
        // Bitmask of the elements seen so far: bit 1 for details, bit 2 for method. For example,
        // both present gives 3 and only method gives 2.
        int i2 = 0;
        String str = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(desc);
            // An index of -1 means the decoder has no more elements, which ends the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // details is decoded as a non-null value. The previously decoded value is passed in as the old
                // value.
                deliveryDetails = (DeliveryDetails) beginStructure.decodeSerializableElement(desc, 0, DeliveryDetailsSerializer.INSTANCE, deliveryDetails);
                i2 |= 1;
            } else if (decodeElementIndex != 1) {
                // Any index other than -1, 0 or 1 throws, so endStructure below is not reached in
                // that case.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                str = beginStructure.decodeStringElement(desc, 1);
                i2 |= 2;
            }
        }
        beginStructure.endStructure(desc);
        return new DeliveryInfo(i2, deliveryDetails, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object value) {
        DeliveryInfo deliveryInfo = (DeliveryInfo) value;
        Intrinsics.f(deliveryInfo, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        StructureEncoder beginStructure = encoder.beginStructure(desc);
        // Elements are written in descriptor order, index 0 before index 1, to match what
        // deserialize reads.
        beginStructure.encodeNullableSerializableElement(desc, 0, DeliveryDetailsSerializer.INSTANCE, deliveryInfo.details);
        beginStructure.encodeStringElement(desc, 1, deliveryInfo.method);
        beginStructure.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty serializer array is returned.
        return InternalSerializers.EMPTY;
    }
}
