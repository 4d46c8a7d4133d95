/*
 * Serializes a shipping rate with one nullable price field through the kotlinx.serialization
 * encoder and decoder. A single descriptor, built once in the static block, names the type and
 * declares price as element 0 and optional, and every method uses that same descriptor. Decoding
 * records in a bit mask whether price was present and passes that mask with the price to the
 * ShippingRate constructor; encoding omits a null price unless the format asks for defaults.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ShippingRateSerializer implements GeneratedSerializer {
    public static final ShippingRateSerializer INSTANCE = new ShippingRateSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.ShippingRate", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("price", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{SerializerExtensions.nullable(MoneyV2Serializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        Money price = null;
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            // Indices arrive in any order until -1 marks the end; index 0 is price and any other
            // index is rejected with UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                price = (Money) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, MoneyV2Serializer.INSTANCE, price);
                // Bit 0 marks price as seen: input with a price, even a null one, yields mask 1,
                // and input without it yields mask 0 and a null price.
                seenMask = 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        return new ShippingRate(seenMask, price);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ShippingRate shippingRate = (ShippingRate) obj;
        Intrinsics.checkNotNullParameter(shippingRate, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        Encoder structureEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // A null price is skipped unless the encoder asks for defaults, so default output omits
        // the field.
        if (structureEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor) || shippingRate.price != null) {
            structureEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, MoneyV2Serializer.INSTANCE, shippingRate.price);
        }
        structureEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
