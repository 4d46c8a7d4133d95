/*
 * Packs boolean options into an int bit mask and checks that a codec is the JSON kind.
 */
package com.belretec.messenger.support;

public abstract class JsonCodecKt {
    /**
     * Each argument sets one bit: z 8, z2 2, z3 1, z4 16, z5 32, z6 128, z7 4, z8 64. With only z2
     * and z5 true, the result is 34.
     */
    public static final int buildFlags(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, boolean z8) {
        int i = z ? 8 : 0;
        if (z2) {
            i |= 2;
        }
        if (z3) {
            i |= 1;
        }
        if (z4) {
            i |= 16;
        }
        if (z6) {
            i |= 128;
        }
        if (z7) {
            i |= 4;
        }
        if (z8) {
            i |= 64;
        }
        return z5 ? i | 32 : i;
    }

    /**
     * Bit 2 of i cancels z and bit 4 cancels z2. Here z feeds result bit 2 and z2 feeds bit 1, so
     * with both true, i 0 gives 3 and i 2 gives 1.
     */
    public static final int buildFlagsFrom(int i, boolean z, boolean z2) {
        return buildFlags(false, (i & 2) != 0 ? false : z, (i & 4) != 0 ? false : z2, false, false, false, false, false);
    }

    public static final void requireJsonEncoder(JsonOutput encoder) {
        NullChecks.checkParameter(encoder, "<this>");
        if ((encoder instanceof JsonOutput ? encoder : null) == null) {
            throw new IllegalStateException(CommonUtils.appendTypeName(ClassRefs.REFLECTION, encoder.getClass(),
                    new StringBuilder("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ")));
        }
    }

    /**
     * Returns the decoder as a JsonInput, or throws IllegalStateException with the decoder's class
     * name appended to the message.
     */
    public static final JsonInput requireJsonDecoder(ValueDecoder decoder) {
        NullChecks.checkParameter(decoder, "<this>");
        JsonInput jsonDecoder = decoder instanceof JsonInput ? (JsonInput) decoder : null;
        if (jsonDecoder != null) {
            return jsonDecoder;
        }
        throw new IllegalStateException(CommonUtils.appendTypeName(ClassRefs.REFLECTION, decoder.getClass(),
                new StringBuilder("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ")));
    }
}
