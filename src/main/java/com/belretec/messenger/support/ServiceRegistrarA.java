/*
 * Class initialization runs once and makes three WQ.w calls on iS1.class, with RR1 indices 1 to 3
 * and EncodingMode.DEFAULT, handing each result to JD1.e. Method a always throws what WQ.f returns
 * for the value.
 */
package com.belretec.messenger.support;

public final class ServiceRegistrarA implements qA0 {
   public static final ServiceRegistrarA INSTANCE = new ServiceRegistrarA();

   static {
      Class type = iS1.class;
      EncodingMode mode = EncodingMode.DEFAULT;
      JD1.e(WQ.w(type, new RR1(1, mode)));
      type = iS1.class;
      mode = EncodingMode.DEFAULT;
      JD1.e(WQ.w(type, new RR1(2, mode)));
      type = iS1.class;
      mode = EncodingMode.DEFAULT;
      JD1.e(WQ.w(type, new RR1(3, mode)));
   }

   @Override
   public final void a(Object value, Object output) {
      throw WQ.f(value);
   }
}
