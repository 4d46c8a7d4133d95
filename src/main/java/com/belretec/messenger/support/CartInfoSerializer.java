/*
 * Reads and writes a three-field cart record (lines, price, token) through one shared static
 * descriptor. Decoding asks the composite for element indices until it reports -1. Each field is
 * stored as it arrives and its bit is set in a mask. Encoding writes the three fields in index
 * order between a begin call and an end call on the composite.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class CartInfoSerializer implements gY {
   public static final CartInfoSerializer INSTANCE = new CartInfoSerializer();
   public static final oI0 descriptor;

   static {
      // The trailing 3 is the element count. The three m calls register names in index order 0, 1,
      // 2, and both the decode switch and the encode calls depend on that order.
      oI0 desc = new oI0("com.shopify.checkoutsheetkit.lifecycleevents.CartInfo", INSTANCE, 3);
      desc.m("lines", false);
      desc.m("price", false);
      desc.m("token", false);
      descriptor = desc;
   }

   @Override
   public final Mf0[] a() {
      // Element serializers in index order: the list serializer from Hn.d, then price, then token.
      return new Mf0[]{Hn.d[0], VJ0.a, E81.a};
   }

   @Override
   public final sY0 e() {
      return descriptor;
   }

   @Override
   public final Mf0[] d() {
      return pC1.a;
   }

   @Override
   public final Object b(bE decoder) {
      oI0 desc = descriptor;
      au composite = decoder.n(desc);
      Mf0[] serializers = Hn.d;
      // Bit 1 marks lines, 2 marks price and 4 marks token. For example, a read that only sees
      // price and token ends with mask 2|4 = 6, and Hn receives it with lines still null.
      int mask = 0;
      List lines = null;
      XJ0 price = null;
      String token = null;
      boolean reading = true;

      while(reading) {
         int index = composite.y(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // Any index other than 0, 1, 2 or the -1 end marker throws Sb0 with that
                     // index.
                     throw new Sb0(index);
                  }

                  token = composite.h(desc, 2);
                  mask |= 4;
               } else {
                  price = (XJ0)composite.m(desc, 1, VJ0.a, price);
                  mask |= 2;
               }
            } else {
               lines = (List)composite.m(desc, 0, serializers[0], lines);
               mask |= 1;
            }
         } else {
            reading = false;
         }
      }

      // Ends the composite read, after the loop and before the result is built.
      composite.r(desc);
      return new Hn(mask, lines, price, token);
   }

   @Override
   public final void c(x81 encoder, Object value) {
      Hn cartInfo = (Hn)value;
      b90.f(cartInfo, "value");
      oI0 desc = descriptor;
      x81 composite = encoder.a(desc);
      composite.o(desc, 0, Hn.d[0], cartInfo.a);
      composite.o(desc, 1, VJ0.a, cartInfo.b);
      composite.s(desc, 2, cartInfo.c);
      composite.t(desc);
   }
}
