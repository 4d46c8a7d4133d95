/*
 * Class initialization runs once and makes four WQ.w calls on iS1.class, with RR1 indices 1 to 4
 * and EncodingMode.DEFAULT, handing each result to JD1.e. Method a always throws what WQ.f returns
 * for the value and never writes to output.
 */
package com.belretec.messenger.support;

public final class ServiceRegistrarB implements qA0 {
   public static final ServiceRegistrarB INSTANCE = new ServiceRegistrarB();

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
      type = iS1.class;
      mode = EncodingMode.DEFAULT;
      JD1.e(WQ.w(type, new RR1(4, mode)));
   }

   @Override
   public final void a(Object value, Object output) {
      throw WQ.f(value);
   }
}
