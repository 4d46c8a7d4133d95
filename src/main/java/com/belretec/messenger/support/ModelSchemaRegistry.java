/*
 * Singleton whose static initializer calls JD1.e six times. Each call takes a JD1.a result pairing
 * NB1.class with a uB1 numbered 1 through 6 and KB1.DEFAULT.
 */
package com.belretec.messenger.support;

public final class ModelSchemaRegistry implements qA0 {
   public static final ModelSchemaRegistry INSTANCE;

   static {
      ModelSchemaRegistry instance = new ModelSchemaRegistry();
      INSTANCE = instance;
      uB1 property = new uB1(1, KB1.DEFAULT);
      JD1.e(JD1.a(NB1.class, property));
      property = new uB1(2, KB1.DEFAULT);
      JD1.e(JD1.a(NB1.class, property));
      property = new uB1(3, KB1.DEFAULT);
      JD1.e(JD1.a(NB1.class, property));
      property = new uB1(4, KB1.DEFAULT);
      JD1.e(JD1.a(NB1.class, property));
      property = new uB1(5, KB1.DEFAULT);
      JD1.e(JD1.a(NB1.class, property));
      property = new uB1(6, KB1.DEFAULT);
      JD1.e(JD1.a(NB1.class, property));
   }

   @Override
   public final void a(Object value, Object context) {
      // a never returns normally: every call throws the error built from value, and context is
      // ignored.
      throw ErrorFactory.unexpected(value);
   }
}
