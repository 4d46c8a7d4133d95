/*
 * Class initialization runs once and makes three JD1.a calls on ComponentService.class, with
 * ComponentBinding indices 1 to 3 and SigningMode.DEFAULT, handing each result to JD1.e. Method a
 * always throws what WQ.f returns for the value and never writes output.
 */
package com.belretec.messenger.support;

public final class ServiceRegistrarD implements qA0 {
   public static final ServiceRegistrarD INSTANCE = new ServiceRegistrarD();

   static {
      Class type = ComponentService.class;
      SigningMode mode = SigningMode.DEFAULT;
      JD1.e(JD1.a(type, new ComponentBinding(1, mode)));
      type = ComponentService.class;
      mode = SigningMode.DEFAULT;
      JD1.e(JD1.a(type, new ComponentBinding(2, mode)));
      type = ComponentService.class;
      mode = SigningMode.DEFAULT;
      JD1.e(JD1.a(type, new ComponentBinding(3, mode)));
   }

   @Override
   public final void a(Object value, Object output) {
      throw WQ.f(value);
   }
}
