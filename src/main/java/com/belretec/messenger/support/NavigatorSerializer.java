/*
 * Serializer for the four-field type cx0, holding cookieEnabled, language, languages and
 * userAgent, each registered on the descriptor built in the static block. a() lists one element
 * serializer per field in index order, b() decodes fields by index into locals and builds cx0 with
 * a bitmask of fields seen, and c() writes each field back under the same index. Indexes 0 to 3
 * must stay in the same order across the descriptor, a(), b() and c().
 */
package com.belretec.messenger.support;

import java.util.List;

public final class NavigatorSerializer implements gY {
    public static final NavigatorSerializer INSTANCE = new NavigatorSerializer();
    /**
     * Built once in the static block and shared by decoding, encoding and e().
     */
    public static final oI0 descriptor;

    static {
        oI0 pluginGeneratedSerialDescriptor = new oI0("com.shopify.checkoutsheetkit.pixelevents.Navigator", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.m("cookieEnabled", true);
        pluginGeneratedSerialDescriptor.m("language", true);
        pluginGeneratedSerialDescriptor.m("languages", true);
        pluginGeneratedSerialDescriptor.m("userAgent", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Mf0[] a() {
        // Index 2 uses the serializer held in cx0.e, the same one b() and c() use for languages;
        // fields 1 and 3 share E81.a.
        Mf0[] kSerializerArr = cx0.e;
        Mf0 cookieEnabledSerializer = aJ1.c(Mg.a);
        E81 e81 = E81.a;
        return new Mf0[]{cookieEnabledSerializer, aJ1.c(e81), aJ1.c(kSerializerArr[2]), aJ1.c(e81)};
    }

    @Override
    public final Object b(bE decoder) {
        oI0 pluginGeneratedSerialDescriptor = descriptor;
        au compositeDecoder = decoder.n(pluginGeneratedSerialDescriptor);
        Mf0[] kSerializerArr = cx0.e;
        Boolean cookieEnabled = null;
        String language = null;
        List languages = null;
        String userAgent = null;
        // One bit per field index: 1 cookieEnabled, 2 language, 4 languages, 8 userAgent; input
        // with only language and userAgent gives 2 | 8 = 10, and the other two fields reach cx0 as
        // null.
        int seenFields = 0;
        boolean hasMore = true;
        while (hasMore) {
            // y yields the next element index, or -1 once there are no more, which ends the loop.
            int index = compositeDecoder.y(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                hasMore = false;
            } else if (index == 0) {
                // The value decoded so far is passed back in along with the field's index and
                // serializer.
                cookieEnabled = (Boolean) compositeDecoder.k(pluginGeneratedSerialDescriptor, 0, Mg.a, cookieEnabled);
                seenFields |= 1;
            } else if (index == 1) {
                language = (String) compositeDecoder.k(pluginGeneratedSerialDescriptor, 1, E81.a, language);
                seenFields |= 2;
            } else if (index == 2) {
                languages = (List) compositeDecoder.k(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], languages);
                seenFields |= 4;
            } else {
                if (index != 3) {
                    // Any index outside 0 to 3 aborts decoding with Sb0.
                    throw new Sb0(index);
                }
                userAgent = (String) compositeDecoder.k(pluginGeneratedSerialDescriptor, 3, E81.a, userAgent);
                seenFields |= 8;
            }
        }
        // r closes the composite decoder before the object is built.
        compositeDecoder.r(pluginGeneratedSerialDescriptor);
        return new cx0(seenFields, cookieEnabled, language, languages, userAgent);
    }

    @Override
    public final void c(x81 encoder, Object value) {
        cx0 navigator = (cx0) value;
        b90.f(navigator, "value");
        oI0 pluginGeneratedSerialDescriptor = descriptor;
        x81 compositeEncoder = encoder.a(pluginGeneratedSerialDescriptor);
        ax0 companion = cx0.Companion;
        // A field is written when u returns true for the descriptor or the field is non-null;
        // otherwise a null field is left out.
        if (compositeEncoder.u(pluginGeneratedSerialDescriptor) || navigator.a != null) {
            compositeEncoder.n(pluginGeneratedSerialDescriptor, 0, Mg.a, navigator.a);
        }
        if (compositeEncoder.u(pluginGeneratedSerialDescriptor) || navigator.b != null) {
            compositeEncoder.n(pluginGeneratedSerialDescriptor, 1, E81.a, navigator.b);
        }
        if (compositeEncoder.u(pluginGeneratedSerialDescriptor) || navigator.c != null) {
            compositeEncoder.n(pluginGeneratedSerialDescriptor, 2, cx0.e[2], navigator.c);
        }
        if (compositeEncoder.u(pluginGeneratedSerialDescriptor) || navigator.d != null) {
            compositeEncoder.n(pluginGeneratedSerialDescriptor, 3, E81.a, navigator.d);
        }
        // t closes the composite encoder after the last field.
        compositeEncoder.t(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final Mf0[] d() {
        // Always returns pC1.a, whatever the input.
        return pC1.a;
    }

    @Override
    public final sY0 e() {
        return descriptor;
    }
}
