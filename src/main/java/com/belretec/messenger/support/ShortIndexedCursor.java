/*
 * A growable array of shorts whose first size entries are the live data. current returns a trimmed
 * copy, so callers cannot alter the buffer. getIndex reports size, and setIndex only ensures
 * capacity without touching size. values must be set before any call.
 */
package com.belretec.messenger.support;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ShortIndexedCursor extends IndexedCursor {
   public int size;
   public short[] values;

   @Override
   public final Object current() {
      short[] copy = Arrays.copyOf(this.values, this.size);
      Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
      return copy;
   }

   @Override
   public final int getIndex() {
      return this.size;
   }

   // Grows the backing array to at least the requested capacity, doubling when that is larger.
   @Override
   public final void setIndex(int capacity) {
      short[] current = this.values;
      if (current.length < capacity) {
         int doubled = current.length * 2;
         // For length 4, a request of 6 yields 8 and a request of 20 yields 20.
         short[] grown = Arrays.copyOf(current, capacity < doubled ? doubled : capacity);
         Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
         this.values = grown;
      }

   }
}
