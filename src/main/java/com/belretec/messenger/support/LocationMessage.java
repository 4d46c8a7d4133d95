/*
 * Protocol-buffer-style message holding two double values. Its single dynamicMethod entry point
 * answers the base class's numbered requests: it reports or records the initialization flag, or
 * hands out schema info, a fresh instance, a MessageFactory or the shared default instance.
 */
package com.belretec.messenger.support;

public final class LocationMessage extends ProtoMessageBase {
   private static final LocationMessage DEFAULT_INSTANCE;
   private int bitField;
   private double firstValue;
   private double secondValue;
   private byte memoizedIsInitialized;

   static {
      // Built and registered once when the class loads, so the base class can look up this shared
      // default by class.
      LocationMessage instance = new LocationMessage();
      DEFAULT_INSTANCE = instance;
      ProtoMessageBase.registerDefaultInstance(LocationMessage.class, instance);
   }

   public LocationMessage() {
      this.memoizedIsInitialized = (byte)2;
   }

   public final double getFirstValue() {
      return this.firstValue;
   }

   public final double getSecondValue() {
      return this.secondValue;
   }

   @Override
   public final Object dynamicMethod(int method, ProtoMessageBase message) {
      Object result = null;
      // Requests are numbered from 1, so method 1 returns the stored flag and method 6 the default
      // instance. Method 2, and any number outside 1 to 6, stores 1 when message is non-null and 0
      // otherwise, then returns null.
      switch(method - 1) {
         case 0:
            result = this.memoizedIsInitialized;
            break;
         case 1:
         default:
            if (message == null) {
               method = 0;
            } else {
               method = 1;
            }

            this.memoizedIsInitialized = (byte)method;
            break;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            LocationMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            result = new LocationMessage();
            break;
         case 4:
            result = new MessageFactory(2, DEFAULT_INSTANCE);
            break;
         case 5:
            result = DEFAULT_INSTANCE;
      }

      return result;
   }

   public static LocationMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
