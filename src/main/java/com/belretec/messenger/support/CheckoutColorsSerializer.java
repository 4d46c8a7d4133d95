/*
 * Serializes and deserializes a CheckoutPalette as a structure of four ThemeColor elements:
 * webViewBackground, headerBackground, headerFont and progressIndicator. One shared INSTANCE owns
 * a static descriptor whose element order fixes indices 0 to 3. childSerializers, deserialize and
 * serialize all use those indices and take each element's serializer from the matching position in
 * CheckoutPalette.serializers. Deserialize records which elements arrived in a bit mask that it
 * passes to the palette constructor.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutColorsSerializer implements KSerializer2 {
    public static final CheckoutColorsSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        CheckoutColorsSerializer serializer = new CheckoutColorsSerializer();
        INSTANCE = serializer;
        // The order of the elements here defines the indices used everywhere else, so adding or
        // reordering an element must be mirrored in every switch case and every encode call below,
        // and the count 4 must match the number of elements added.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.shopify.checkoutsheetkit.Colors", serializer, 4);
        serialDescriptor.addElement("webViewBackground", false);
        serialDescriptor.addElement("headerBackground", false);
        serialDescriptor.addElement("headerFont", false);
        serialDescriptor.addElement("progressIndicator", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{CheckoutPalette.serializers[0], CheckoutPalette.serializers[1], CheckoutPalette.serializers[2], CheckoutPalette.serializers[3]};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ThemeColor webViewBackground = null;
        PluginGeneratedSerialDescriptor serialDescriptor = CheckoutColorsSerializer.descriptor;
        CompositeDecoder composite = decoder.n(serialDescriptor);
        KSerializer[] serializers = CheckoutPalette.serializers;
        boolean reading = true;
        // Each bit marks a property that was read
        int mask = 0;
        ThemeColor headerBackground = null;
        ThemeColor headerFont = null;
        ThemeColor progressIndicator = null;
        // Loops over the indices the composite returns until it yields -1, so elements may arrive
        // in any order; each case passes the element's current value as the last argument.
        while(reading) {
            int index = composite.y(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    webViewBackground = (ThemeColor)composite.m(serialDescriptor, 0, serializers[0], webViewBackground);
                    mask |= 1;
                    break;
                }
                case 1: {
                    headerBackground = (ThemeColor)composite.m(serialDescriptor, 1, serializers[1], headerBackground);
                    mask |= 2;
                    break;
                }
                case 2: {
                    headerFont = (ThemeColor)composite.m(serialDescriptor, 2, serializers[2], headerFont);
                    mask |= 4;
                    break;
                }
                case 3: {
                    progressIndicator = (ThemeColor)composite.m(serialDescriptor, 3, serializers[3], progressIndicator);
                    mask |= 8;
                    break;
                }
                default: {
                    // Any index outside -1 through 3 aborts deserialization with an
                    // UnknownFieldException that carries that index.
                    throw new UnknownFieldException(index);
                }
            }
        }
        // This runs only after the loop ends normally, since an unknown index throws before
        // reaching it.
        composite.r(serialDescriptor);
        // Bits 0 to 3 of the mask are set for elements 0 to 3 that were read, and elements never
        // read stay null; for example, reading only headerBackground and progressIndicator gives 2
        // | 8 = 10.
        return new CheckoutPalette(mask, webViewBackground, headerBackground, headerFont, progressIndicator);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return CheckoutColorsSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CheckoutPalette palette = (CheckoutPalette)value;
        Intrinsics.f(palette, "value");
        Encoder structure = encoder.a(CheckoutColorsSerializer.descriptor);
        // Writes every element unconditionally in index order, using the same serializer positions
        // as childSerializers.
        structure.o(CheckoutColorsSerializer.descriptor, 0, CheckoutPalette.serializers[0], palette.webViewBackground);
        structure.o(CheckoutColorsSerializer.descriptor, 1, CheckoutPalette.serializers[1], palette.headerBackground);
        structure.o(CheckoutColorsSerializer.descriptor, 2, CheckoutPalette.serializers[2], palette.headerFont);
        structure.o(CheckoutColorsSerializer.descriptor, 3, CheckoutPalette.serializers[3], palette.progressIndicator);
        structure.t(CheckoutColorsSerializer.descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so an empty serializer array is returned.
        return SerializerArrays.EMPTY;
    }
}
