/*
 * Holds INITIAL_VERSION, set to 0; the map created at class load is not stored anywhere.
 */
package com.belretec.messenger.support;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ThreadSafeDefaults {

   public static final int INITIAL_VERSION;

   static {
      INITIAL_VERSION = 0;
      new ConcurrentHashMap<>();
   }

}
