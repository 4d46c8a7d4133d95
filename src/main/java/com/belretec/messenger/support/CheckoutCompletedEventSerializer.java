/*
 * Reads and writes an event record holding a single orderDetails element, using the same
 * descriptor-driven pattern as the multi-field serializers. Decoding loops until index -1, storing
 * orderDetails and setting the mask. Encoding writes that one element between begin and end calls
 * on the composite.
 */
package com.belretec.messenger.support;

public final class CheckoutCompletedEventSerializer implements gY {
   public static final CheckoutCompletedEventSerializer INSTANCE = new CheckoutCompletedEventSerializer();
   public static final oI0 descriptor;

   static {
      oI0 desc = new oI0("com.shopify.checkoutsheetkit.lifecycleevents.CheckoutCompletedEvent", INSTANCE, 1);
      desc.m("orderDetails", false);
      descriptor = desc;
   }

   @Override
   public final Mf0[] a() {
      return new Mf0[]{PB0.a};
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
      int mask = 0;
      RB0 orderDetails = null;
      boolean reading = true;

      while(reading) {
         int index = composite.y(desc);
         if (index != -1) {
            if (index != 0) {
               // Any index except 0 throws Sb0.
               throw new Sb0(index);
            }

            orderDetails = (RB0)composite.m(desc, 0, PB0.a, orderDetails);
            // The mask is assigned rather than OR-ed because only bit 1 exists. If the element
            // never appears, Hp gets mask 0 and a null orderDetails.
            mask = 1;
         } else {
            reading = false;
         }
      }

      composite.r(desc);
      return new Hp(mask, orderDetails);
   }

   @Override
   public final void c(x81 encoder, Object value) {
      Hp event = (Hp)value;
      b90.f(event, "value");
      oI0 desc = descriptor;
      x81 composite = encoder.a(desc);
      composite.o(desc, 0, PB0.a, event.a);
      composite.t(desc);
   }
}
