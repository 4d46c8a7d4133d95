/*
 * Message class whose g answers per-operation requests from the qM1 base, such as a new instance,
 * a builder, field info, the default instance or the shared parser. The static block registers the
 * one default instance with qM1. The payload and unknown fields are private and read through
 * getters.
 */
package com.belretec.messenger.support;

public final class ProtoMessage2 extends qM1 {
   private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
   private int bitField0;
   private NG1 payload;
   /**
    * Starts from the shared wO1.d value rather than null.
    */
   private IM1 unknownFields = wO1.d;
   private static volatile qO1 parser;

   static {
      qM1.i(ProtoMessage2.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object g(int message) {
      // message is 1-based; MG1.a maps message minus one to a case, and unmatched values throw
      // UnsupportedOperationException.
      switch (MG1.a[message - 1]) {
         case 1:
            return new ProtoMessage2();
         case 2:
            return new CE1(DEFAULT_INSTANCE);
         case 3:
            Object[] fieldInfo = new Object[]{"", "", RG1.class, ""};
            return new uO1(DEFAULT_INSTANCE, "", fieldInfo);
         case 4:
            return DEFAULT_INSTANCE;
         case 5:
            // Lazily create the shared parser with double-checked locking.
            qO1 localParser = parser;
            if (localParser == null) {
               synchronized (ProtoMessage2.class) {
                  localParser = parser;
                  if (localParser == null) {
                     localParser = new mM1();
                     parser = localParser;
                  }
               }
            }

            return localParser;
         case 6:
            // Returns 1 boxed as a Byte.
            return ((byte)1);
         case 7:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Never returns null: an unset payload falls back to NG1.p() without storing it.
    */
   public final NG1 getPayload() {
      NG1 current = this.payload;
      if (current == null) {
         current = NG1.p();
      }

      return current;
   }

   public final IM1 getUnknownFields() {
      return this.unknownFields;
   }
}
