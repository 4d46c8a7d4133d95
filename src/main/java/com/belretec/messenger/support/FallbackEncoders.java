/*
 * Supplies four shared ErrorHandler instances whose behaviour depends on kind. Kinds 0 and 2
 * reject the value with an EncoderException naming its canonical class. Kinds 1 and 3 encode a
 * Map.Entry by adding its key and then its value to the EncoderContext, using field descriptors
 * from MapEntryFields or SecondaryMapEntryFields respectively.
 */
package com.belretec.messenger.support;

import java.nio.charset.Charset;
import java.util.Map;

public final class FallbackEncoders implements ErrorHandler {
    public static final FallbackEncoders ENCODER_TYPE_A = new FallbackEncoders(0);
    public static final FallbackEncoders ENCODER_TYPE_B = new FallbackEncoders(1);
    public static final FallbackEncoders ENCODER_TYPE_C = new FallbackEncoders(2);
    public static final FallbackEncoders ENCODER_TYPE_D = new FallbackEncoders(3);
    public final int kind;

    public FallbackEncoders(int i) {
        this.kind = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // getClass on a null obj throws NullPointerException; a class with no canonical
                // name, such as an anonymous one, appears as "null" in the message.
                String canonicalName = String.valueOf(obj.getClass().getCanonicalName());
                throw new EncoderException(canonicalName.length() != 0 ? "Couldn't find encoder for type ".concat(canonicalName) : new String("Couldn't find encoder for type "));
            case 1:
                // Writes a map entry as its key and value fields
                Map.Entry entry = (Map.Entry) obj;
                // obj must be a Map.Entry and obj2 an EncoderContext, or the casts throw
                // ClassCastException.
                EncoderContext context = (EncoderContext) obj2;
                Charset charset = MapEntryFields.charset;
                Object key = entry.getKey();
                context.add(MapEntryFields.keyField, key);
                context.add(MapEntryFields.valueField, entry.getValue());
                return;
            case 2:
                String canonicalName2 = String.valueOf(obj.getClass().getCanonicalName());
                throw new EncoderException(canonicalName2.length() != 0 ? "Couldn't find encoder for type ".concat(canonicalName2) : new String("Couldn't find encoder for type "));
            default:
                Map.Entry entry2 = (Map.Entry) obj;
                EncoderContext context2 = (EncoderContext) obj2;
                Charset charset2 = SecondaryMapEntryFields.charset;
                Object key2 = entry2.getKey();
                context2.add(SecondaryMapEntryFields.keyField, key2);
                context2.add(SecondaryMapEntryFields.valueField, entry2.getValue());
                return;
        }
    }
}
