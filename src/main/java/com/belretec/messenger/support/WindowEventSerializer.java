/*
 * Encodes and decodes a browser-window snapshot made of thirteen optional, nullable elements:
 * inner and outer sizes, location, origin, page offsets, screen dimensions, screen position and
 * scroll position. DESCRIPTOR fixes each element's index. childSerializers, deserialize, serialize
 * and the WindowEvent constructor call all rely on that order. Decoding records which elements
 * were present in a bit mask passed to WindowEvent. Encoding writes only non-null elements unless
 * the encoder asks for defaults.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class WindowEventSerializer implements KSerializer2 {

    public static final WindowEventSerializer INSTANCE = new WindowEventSerializer();
    public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

    static {
        // 13 must equal the number of addElement calls below. Each call's position is its
        // element's index, so inserting or reordering a name shifts every index after it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.pixelevents.Window", INSTANCE, 13);
        // true marks the element optional, so input may leave it out.
        pluginGeneratedSerialDescriptor.addElement("innerHeight", true);
        pluginGeneratedSerialDescriptor.addElement("innerWidth", true);
        pluginGeneratedSerialDescriptor.addElement("location", true);
        pluginGeneratedSerialDescriptor.addElement("origin", true);
        pluginGeneratedSerialDescriptor.addElement("outerHeight", true);
        pluginGeneratedSerialDescriptor.addElement("outerWidth", true);
        pluginGeneratedSerialDescriptor.addElement("pageXOffset", true);
        pluginGeneratedSerialDescriptor.addElement("pageYOffset", true);
        pluginGeneratedSerialDescriptor.addElement("screen", true);
        pluginGeneratedSerialDescriptor.addElement("screenX", true);
        pluginGeneratedSerialDescriptor.addElement("screenY", true);
        pluginGeneratedSerialDescriptor.addElement("scrollX", true);
        pluginGeneratedSerialDescriptor.addElement("scrollY", true);
        DESCRIPTOR = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final KSerializer[] childSerializers() {
        DoubleSerializer doubleSerializer0 = DoubleSerializer.INSTANCE;
        // Entry k serializes element k. location and screen use their own serializers, origin is a
        // String, and the other ten are Doubles. Every entry is nullable, so an explicit null
        // decodes.
        return new KSerializer[]{
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(LocationSerializer.INSTANCE),
                BuiltinSerializers.nullable(StringSerializer.INSTANCE),
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(ScreenDimensionsSerializer.INSTANCE),
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(doubleSerializer0),
                BuiltinSerializers.nullable(doubleSerializer0)};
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
        // Local names do not follow element order, and the case labels give the mapping. For
        // example, obj5 holds innerWidth, obj6 location, obj3 origin, obj4 outerHeight, obj2
        // outerWidth and obj screenX.
        Double doubleV = null;
        Double doubleV4 = null;
        Double doubleV5 = null;
        Double doubleV6 = null;
        Object obj3 = null;
        Object obj4 = null;
        ScreenSize screenSize = null;
        Double doubleV7 = null;
        Double doubleV8 = null;
        Object obj5 = null;
        Object obj6 = null;
        while(flag) {
            // Elements arrive in input order, not index order, and the loop ends when the decoder
            // returns -1.
            int i1 = compositeDecoder0.decodeElementIndex(descriptor);
            switch(i1) {
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    // The value read so far is passed in as the previous value. A key seen twice
                    // is decoded again and the later result is kept.
                    doubleV8 = (Double)compositeDecoder0.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, doubleV8);
                    // Element k sets bit 1 << k. Example: input with only innerHeight and scrollY
                    // yields 1 | 0x1000 = 0x1001.
                    i |= 1;
                    break;
                }
                case 1: {
                    obj5 = compositeDecoder0.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, ((Double)obj5));
                    i |= 2;
                    break;
                }
                case 2: {
                    obj6 = compositeDecoder0.decodeNullableSerializableElement(descriptor, 2, LocationSerializer.INSTANCE, ((Location)obj6));
                    i |= 4;
                    break;
                }
                case 3: {
                    obj3 = compositeDecoder0.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, ((String)obj3));
                    i |= 8;
                    break;
                }
                case 4: {
                    obj4 = compositeDecoder0.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, ((Double)obj4));
                    i |= 16;
                    break;
                }
                case 5: {
                    obj2 = compositeDecoder0.decodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, ((Double)obj2));
                    i |= 0x20;
                    break;
                }
                case 6: {
                    doubleV7 = (Double)compositeDecoder0.decodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, doubleV7);
                    i |= 0x40;
                    break;
                }
                case 7: {
                    doubleV = (Double)compositeDecoder0.decodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, doubleV);
                    i |= 0x80;
                    break;
                }
                case 8: {
                    screenSize = (ScreenSize)compositeDecoder0.decodeNullableSerializableElement(descriptor, 8, ScreenDimensionsSerializer.INSTANCE, screenSize);
                    i |= 0x100;
                    break;
                }
                case 9: {
                    obj = compositeDecoder0.decodeNullableSerializableElement(descriptor, 9, DoubleSerializer.INSTANCE, ((Double)obj));
                    i |= 0x200;
                    break;
                }
                case 10: {
                    doubleV6 = (Double)compositeDecoder0.decodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, doubleV6);
                    i |= 0x400;
                    break;
                }
                case 11: {
                    doubleV5 = (Double)compositeDecoder0.decodeNullableSerializableElement(descriptor, 11, DoubleSerializer.INSTANCE, doubleV5);
                    i |= 0x800;
                    break;
                }
                case 12: {
                    doubleV4 = (Double)compositeDecoder0.decodeNullableSerializableElement(descriptor, 12, DoubleSerializer.INSTANCE, doubleV4);
                    i |= 0x1000;
                    break;
                }
                default: {
                    // An index outside 0..12 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(i1);
                }
            }
        }
        compositeDecoder0.endStructure(descriptor);
        // After the mask, the arguments follow element index order 0..12. Swapping two Double
        // arguments would still compile but would exchange those fields.
        return new WindowEvent(i, doubleV8, ((Double)obj5), ((Location)obj6), ((String)obj3), ((Double)obj4), ((Double)obj2), doubleV7, doubleV, screenSize, ((Double)obj), doubleV6, doubleV5, doubleV4);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WindowEvent windowEvent0 = (WindowEvent)obj;
        Intrinsics.checkNotNullParameter(windowEvent0, "value");
        PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;
        CompositeEncoder compositeEncoder0 = encoder.beginStructure(descriptor);
        // The same rule holds for every element: it is written when non-null or when the encoder
        // asks for defaults, so a null field is left out of output by default.
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.innerHeight != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, windowEvent0.innerHeight);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.innerWidth != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, windowEvent0.innerWidth);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.location != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 2, LocationSerializer.INSTANCE, windowEvent0.location);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.origin != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, windowEvent0.origin);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.outerHeight != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, windowEvent0.outerHeight);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.outerWidth != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 5, DoubleSerializer.INSTANCE, windowEvent0.outerWidth);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.pageXOffset != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 6, DoubleSerializer.INSTANCE, windowEvent0.pageXOffset);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.pageYOffset != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer.INSTANCE, windowEvent0.pageYOffset);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.screen != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 8, ScreenDimensionsSerializer.INSTANCE, windowEvent0.screen);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.screenX != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 9, DoubleSerializer.INSTANCE, windowEvent0.screenX);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.screenY != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 10, DoubleSerializer.INSTANCE, windowEvent0.screenY);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.scrollX != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 11, DoubleSerializer.INSTANCE, windowEvent0.scrollX);
        }
        if(compositeEncoder0.shouldEncodeElementDefault(descriptor) || windowEvent0.scrollY != null) {
            compositeEncoder0.encodeNullableSerializableElement(descriptor, 12, DoubleSerializer.INSTANCE, windowEvent0.scrollY);
        }
        // Comes after all the writes, so the encoder closes the structure it opened.
        compositeEncoder0.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared default array is returned.
        return SerializerDefaults.TYPE_PARAMETER_SERIALIZERS;
    }
}
