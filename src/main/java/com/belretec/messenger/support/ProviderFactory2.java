/*
 * Provider selected by an integer id. get either builds an object from a Context reached through
 * another ProviderFactory2 or returns its stored dependency. Nothing is cached, so cases 0 and 2
 * create a new object on every call.
 */
package com.belretec.messenger.support;

import android.content.Context;

public final class ProviderFactory2 implements xO {
   public final int providerId;
   public final Object dependency;

   public ProviderFactory2(int providerId, Object dependency) {
      this.providerId = providerId;
      this.dependency = dependency;
   }

   @Override
   public final Object get() {
      // providerId picks what get builds. Cases 0 to 2 read a Context held by another
      // ProviderFactory2 in dependency; any other id returns dependency itself.
      switch (this.providerId) {
         case 0: {
            // For ids 0 to 2, dependency must be a ProviderFactory2 whose own dependency is a
            // Context; anything else fails with ClassCastException.
            Context context = (Context) ((ProviderFactory2) this.dependency).dependency;
            sS0 wallClock = new sS0(4);
            sS0 monotonicClock = new sS0(3);
            return new QA(context, wallClock, monotonicClock);
         }
         case 1: {
            String packageName = ((Context) ((ProviderFactory2) this.dependency).dependency).getPackageName();
            // A null package name is rejected with NullPointerException instead of being returned.
            if (packageName == null) {
               throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }

            return packageName;
         }
         case 2: {
            Context context = (Context) ((ProviderFactory2) this.dependency).dependency;
            // The first argument is read from NW0.d, and the third is a fixed string.
            int schemaVersion = Integer.valueOf(NW0.d);
            return new NW0(schemaVersion, context, "com.google.android.datatransport.events");
         }
         default:
            return this.dependency;
      }
   }
}
