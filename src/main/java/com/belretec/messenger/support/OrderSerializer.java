/*
 * Reads and writes an Order that has a single string element, id, through the descriptor set up
 * once in the static block. Decoding loops over element indices until it gets -1, and keeps the
 * last id read along with a mask recording whether id appeared. Encoding writes id when it is
 * non-null or when the encoder's u check on the descriptor passes.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.E81;
import com.belretec.messenger.support.Mf0;
import com.belretec.messenger.support.Sb0;
import com.belretec.messenger.support.aJ1;
import com.belretec.messenger.support.au;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.bE;
import com.belretec.messenger.support.gY;
import com.belretec.messenger.support.oI0;
import com.belretec.messenger.support.pC1;
import com.belretec.messenger.support.sY0;
import com.belretec.messenger.support.x81;

public final class OrderSerializer implements gY {
    public static final OrderSerializer INSTANCE;
    public static final oI0 descriptor;

    @Override
    public final Object b(bE decoder) {
        oI0 desc = descriptor;
        au beginStructure = decoder.n(desc);
        String id = null;
        int reading = 1;
        int seenMask = 0;
        while (reading != 0) {
            int decodeElementIndex = beginStructure.y(desc);
            if (decodeElementIndex == -1) {
                reading = 0;
            } else if (decodeElementIndex != 0) {
                throw new Sb0(decodeElementIndex);
            } else {
                id = (String) beginStructure.k(desc, 0, E81.a, id);
                // Bit 0 records that id was present, and the Order constructor receives it
                // together with the value.
                seenMask = 1;
            }
        }
        beginStructure.r(desc);
        return new Order(seenMask, id);
    }

    @Override
    public final void c(x81 encoder, Object obj) {
        Order order = (Order) obj;
        b90.f(order, "value");
        oI0 desc = descriptor;
        x81 beginStructure = encoder.a(desc);
        if (beginStructure.u(desc) || order.id != null) {
            beginStructure.n(desc, 0, E81.a, order.id);
        }
        beginStructure.t(desc);
    }

    @Override
    public final Mf0[] a() {
        return new Mf0[]{aJ1.c(E81.a)};
    }

    @Override
    public final sY0 e() {
        return descriptor;
    }

    static {
        // The serializer must exist before the descriptor, because the descriptor's constructor
        // takes it.
        OrderSerializer orderSerializer = new OrderSerializer();
        INSTANCE = orderSerializer;
        oI0 pluginGeneratedSerialDescriptor = new oI0("com.shopify.checkoutsheetkit.pixelevents.Order", orderSerializer, 1);
        pluginGeneratedSerialDescriptor.m("id", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Mf0[] d() {
        return pC1.a;
    }
}
