/*
 * Provides a read-only, random-access List built entirely on the size() and get(i) of subclasses.
 * Every mutator throws UnsupportedOperationException. Search, equality, hashing, copying,
 * iteration and sub-lists all use those two calls. Empty results reuse the shared
 * ImmutableObjectList.EMPTY2 and the shared EMPTY iterator instead of allocating.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class BaseImmutableList extends FixedArrayCollection implements List, RandomAccess {
   /**
    * Shared iterator at position 0 of the empty list, handed out for any empty list.
    */
   public static final ImmutableListIterator EMPTY;

   static {
      EMPTY = new ImmutableListIterator(ImmutableObjectList.EMPTY2, 0);
   }

   /**
    * A size of 0 returns the shared empty list whatever the array holds. Otherwise the array is
    * wrapped with the given size.
    */
   public static ImmutableObjectList of(int size, Object[] elements) {
      return size == 0 ? ImmutableObjectList.EMPTY2 : new ImmutableObjectList(size, elements);
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public int copyElements(Object[] target) {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
         target[i] = this.get(i);
      }

      return size;
   }

   @Override
   public boolean contains(Object element) {
      return this.indexOf(element) >= 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other == this) {
         result = true;
      } else if (other instanceof List) {
         List otherList = (List) other;
         int size = this.size();
         if (size != otherList.size()) {
            return false;
         } else {
            if (otherList instanceof RandomAccess) {
               for(int i = 0; i < size; ++i) {
                  if (!EqualityUtils.equal(this.get(i), otherList.get(i))) {
                     return false;
                  }
               }
            } else {
               Iterator iterator = this.iterator();
               Iterator otherIterator = otherList.iterator();

               while(iterator.hasNext()) {
                  if (!otherIterator.hasNext() || !EqualityUtils.equal(iterator.next(), otherIterator.next())) {
                     return false;
                  }
               }

               // Elements left in the other list mean it is longer, so the lists differ.
               if (otherIterator.hasNext()) {
                  return false;
               }
            }

            result = true;
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int size = this.size();
      int hash = 1;

      for(int i = 0; i < size; ++i) {
         hash = hash * 31 + this.get(i).hashCode();
         hash = ~(~hash);
      }

      return hash;
   }

   @Override
   public int indexOf(Object element) {
      // A null argument is never found, because the search calls element.equals on each entry.
      if (element == null) {
         return -1;
      } else {
         int size = this.size();

         for(int i = 0; i < size; ++i) {
            if (element.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }

   @Override
   public Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public int lastIndexOf(Object element) {
      if (element == null) {
         return -1;
      } else {
         // Scans from the end, so the highest matching index is returned.
         for(int i = this.size() - 1; i >= 0; --i) {
            if (element.equals(this.get(i))) {
               return i;
            }
         }

         return -1;
      }
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final ImmutableListIterator listIterator(int index) {
      // Rejects an index outside 0..size() first, so an empty list accepts only 0 and then gets
      // the shared EMPTY iterator.
      Checks.checkPositionIndex(index, this.size());
      if (this.isEmpty()) {
         return EMPTY;
      }
      return new ImmutableListIterator(this, index);
   }

   @Override
   public ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public BaseImmutableList subList(int fromIndex, int toIndex) {
      // Returns this list itself for the full range and the shared empty list for zero length. Any
      // other range gets a sub-list wrapping this list, e.g. subList(2, 5) has length 3 starting
      // at offset 2.
      Checks.checkBoundsIndexes(fromIndex, toIndex, this.size());
      int length = toIndex - fromIndex;
      if (length == this.size()) {
         return this;
      } else if (length == 0) {
         return ImmutableObjectList.EMPTY2;
      } else {
         return new ImmutableSubList(this, fromIndex, length);
      }
   }

   public BaseImmutableList(int size) {
      super(size);
   }
}
