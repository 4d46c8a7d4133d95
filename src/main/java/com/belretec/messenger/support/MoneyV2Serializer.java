/*
 * Encodes and decodes a money value made of an optional amount and an optional currency code with
 * kotlinx.serialization. The static DESCRIPTOR lists the two elements in index order: index 0 is
 * the amount, a nullable Double, and index 1 is the code, a nullable String. childSerializers,
 * deserialize and serialize all rely on that same order. Both elements are optional, so either may
 * be absent from input, and null values are left out of output by default.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class MoneyV2Serializer implements KSerializer2 {

    public static final MoneyV2Serializer INSTANCE = new MoneyV2Serializer();
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // The second argument is this serializer and 2 is the element count. The addElement calls
        // below must follow index order.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.MoneyV2", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("amount", true);
        pluginGeneratedSerialDescriptor.addElement("currencyCode", true);
        DESCRIPTOR = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializers.nullable(DoubleSerializer.INSTANCE), BuiltinSerializers.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeDecoder compositeDecoder0 = decoder.beginStructure(descriptor);
        Object obj = null;
        Object obj2 = null;
        // bit mask of the elements that were read
        int i = 0;
        boolean flag = true;
        // Reads elements in whatever order the decoder yields them, until it returns -1. An index
        // outside 0..1 throws UnknownFieldException.
        while(flag) {
            int i1 = compositeDecoder0.decodeElementIndex(descriptor);
            switch(i1) {
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    obj2 = compositeDecoder0.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, ((Double)obj2));
                    i |= 1;
                    break;
                }
                case 1: {
                    obj = compositeDecoder0.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, ((String)obj));
                    i |= 2;
                    break;
                }
                default: {
                    throw new UnknownFieldException(i1);
                }
            }
        }
        // Closes the structure opened above, after every element has been read.
        compositeDecoder0.endStructure(descriptor);
        // The mask tells Money which elements were present. Example: input holding only
        // currencyCode gives mask 2 and a null amount, and input holding both gives 3.
        return new Money(i, ((Double)obj2), ((String)obj));
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Money moneyV20 = (Money)obj;
        Intrinsics.checkNotNullParameter(moneyV20, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder compositeEncoder0 = encoder.beginStructure(descriptor);
        // An element is written when it is non-null or when the encoder asks for default values.
        // Otherwise a null field is left out entirely.
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || moneyV20.amount != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, moneyV20.amount);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || moneyV20.currencyCode != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, moneyV20.currencyCode);
        }
        compositeEncoder0.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return SerializerDefaults.TYPE_PARAMETER_SERIALIZERS;
    }
}
