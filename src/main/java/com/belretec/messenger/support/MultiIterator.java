/*
 * Iterator over one of nine source kinds, chosen by kind: 0 is an item list, 1 an object array, 2
 * a reversed list, 3 a sparse array, and 4 to 7 are byte, int, long and short arrays boxed per
 * element. Any other kind walks the children of a ViewGroup. position is the shared cursor; it
 * counts up from 0, except for kind 2, which counts down from the list size. Only the ViewGroup
 * kind supports remove, and it relies on next having been called first.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public class MultiIterator implements Iterator, Iterator2 {
   public final int kind;
   public final Object source;
   public int position;

   /**
    * The kind must match the source's actual type, since hasNext and next cast source to the type
    * for that kind and throw ClassCastException otherwise; position starts at 0.
    */
   public MultiIterator(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   /**
    * Fixes kind 1 and throws if array is null.
    */
   public MultiIterator(Object[] array) {
      this.kind = 1;
      Intrinsics.checkNotNullParameter(array, "array");
      this.source = array;
   }

   public MultiIterator(ReversedList list) {
      this.kind = 2;
      this.source = list;
      // Starting at the size makes position count the elements still to return.
      this.position = list.size;
   }

   @Override
   public final boolean hasNext() {
      switch (this.kind) {
         case 0:
            return this.position < ((AbstractItemList)this.source).getSize();
         case 1:
            if (this.position < ((Object[])this.source).length) {
               return true;
            }

            return false;
         case 2:
            // Kind 2 is done once the countdown reaches 0.
            if (this.position > 0) {
               return true;
            }

            return false;
         case 3:
            if (this.position < ((SparseObjectArray)this.source).size()) {
               return true;
            }

            return false;
         case 4:
            if (this.position < ((byte[])this.source).length) {
               return true;
            }

            return false;
         case 5:
            if (this.position < ((int[])this.source).length) {
               return true;
            }

            return false;
         case 6:
            if (this.position < ((long[])this.source).length) {
               return true;
            }

            return false;
         case 7:
            if (this.position < ((short[])this.source).length) {
               return true;
            }

            return false;
         // Any kind above 7 lands here and checks the ViewGroup's current child count, so children
         // added or removed during iteration move the end.
         default:
            if (this.position < ((ViewGroup)this.source).getChildCount()) {
               return true;
            }

            return false;
      }
   }

   @Override
   public final Object next() {
      switch (this.kind) {
         case 0:
            // Kinds 0 and 4 to 7 check the cursor first and throw NoSuchElementException once
            // exhausted.
            if (!this.hasNext()) {
               throw new NoSuchElementException();
            }

            return ((AbstractItemList)this.source).get(this.position++);
         case 1:
            try {
               Object[] array = (Object[])this.source;
               int index = this.position++;
               return array[index];
            } catch (ArrayIndexOutOfBoundsException e) {
               // The cursor is rolled back so a failed call leaves position at the array length,
               // and the array error is rethrown as NoSuchElementException.
               this.position--;
               throw new NoSuchElementException(e.getMessage());
            }
         case 2: {
            ReversedList list = (ReversedList)this.source;
            // remaining is the count before this call, so size minus remaining walks values from
            // index 0 upward: for size 3 the three calls read indices 0, 1 and 2.
            int remaining = this.position--;
            return list.values[list.size - remaining];
         }
         case 3:
            return ((SparseObjectArray)this.source).valueAt(this.position++);
         case 4: {
            int index = this.position;
            byte[] bytes = (byte[])this.source;
            if (index >= bytes.length) {
               // The exception message is the index that was out of range.
               throw new NoSuchElementException(String.valueOf(this.position));
            }

            this.position = index + 1;
            // Each element is wrapped in a new box object, so every call allocates.
            return new ByteBox(bytes[index]);
         }
         case 5: {
            int index = this.position;
            int[] ints = (int[])this.source;
            if (index >= ints.length) {
               throw new NoSuchElementException(String.valueOf(this.position));
            }

            this.position = index + 1;
            return new IntBox(ints[index]);
         }
         case 6: {
            int index = this.position;
            long[] longs = (long[])this.source;
            if (index >= longs.length) {
               throw new NoSuchElementException(String.valueOf(this.position));
            }

            this.position = index + 1;
            return new LongBox(longs[index]);
         }
         case 7: {
            int index = this.position;
            short[] shorts = (short[])this.source;
            if (index >= shorts.length) {
               throw new NoSuchElementException(String.valueOf(this.position));
            }

            this.position = index + 1;
            return new ShortBox(shorts[index]);
         }
         default:
            // A missing child surfaces as IndexOutOfBoundsException rather than
            // NoSuchElementException.
            View child = ((ViewGroup)this.source).getChildAt(this.position++);
            if (child == null) {
               throw new IndexOutOfBoundsException();
            } else {
               return child;
            }
      }
   }

   @Override
   public final void remove() {
      switch (this.kind) {
         // Kinds 0 to 7 are all read-only and reject removal.
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 2:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 3:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 4:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 5:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 6:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 7:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         // Steps the cursor back and removes the child last returned, so the next call returns the
         // child that shifted into its slot; calling remove before next would ask for index -1.
         default:
            ((ViewGroup)this.source).removeViewAt(--this.position);
      }
   }
}
