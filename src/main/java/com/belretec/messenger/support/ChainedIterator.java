/*
 * Reads bytes across a chain of inner iterators, one lB1 built from each element of a DT0 over
 * root. When the current inner iterator runs dry it moves on to the next, so hasNext is simply
 * whether one is left.
 */
package com.belretec.messenger.support;

import java.util.NoSuchElementException;

public final class ChainedIterator extends fi1 {
   public fi1 current;
   public final DT0 source;

   public ChainedIterator(iI1 root) {
      super(3);
      this.source = new DT0(root);
      // Primes current before the first call; it stays null when source starts empty.
      this.current = this.advance();
   }

   public final lB1 advance() {
      lB1 next;
      if (this.source.hasNext()) {
         next = new lB1(this.source.b());
      } else {
         next = null;
      }

      return next;
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.current != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final byte a() {
      fi1 iterator = this.current;
      if (iterator != null) {
         byte value = iterator.a();
         // Moving on as soon as current is drained lets hasNext answer with no lookahead.
         if (!this.current.hasNext()) {
            this.current = this.advance();
         }

         return value;
      } else {
         throw new NoSuchElementException();
      }
   }
}
