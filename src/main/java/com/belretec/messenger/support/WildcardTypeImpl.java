/*
 * Serializable WildcardType holding exactly one upper bound and at most one lower bound, both
 * passed through DateFormatter.canonicalize at construction. Equality defers to a shared helper,
 * so it can compare against any WildcardType, and toString prints the usual wildcard syntax.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
   public final Type lowerBound;
   public final Type upperBound;

   /**
    * Requires one upper bound and zero or one lower bound; a lower bound also requires the upper
    * bound to be Object, giving "? super T", and otherwise lowerBound stays null.
    */
   public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
      Coroutines.checkArgument(lowerBounds.length <= 1);
      Coroutines.checkArgument(upperBounds.length == 1);
      if (lowerBounds.length == 1) {
         // getClass on the bound throws NullPointerException for a null element before it is
         // checked and stored.
         lowerBounds[0].getClass();
         DateFormatter.checkNotPrimitive(lowerBounds[0]);
         Coroutines.checkArgument(upperBounds[0] == Object.class);
         this.lowerBound = DateFormatter.canonicalize(lowerBounds[0]);
         this.upperBound = Object.class;
      } else {
         upperBounds[0].getClass();
         DateFormatter.checkNotPrimitive(upperBounds[0]);
         this.lowerBound = null;
         this.upperBound = DateFormatter.canonicalize(upperBounds[0]);
      }
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof WildcardType && DateFormatter.equalsWildcard(this, (WildcardType)other);
   }

   @Override
   public Type[] getLowerBounds() {
      Type lower = this.lowerBound;
      // An empty result reuses the shared empty array instead of allocating.
      return (Type[])(lower != null ? new Type[]{lower} : DateFormatter.EMPTY_TYPE_ARRAY);
   }

   @Override
   public Type[] getUpperBounds() {
      return new Type[]{this.upperBound};
   }

   @Override
   public int hashCode() {
      Type lower = this.lowerBound;
      // An absent lower bound contributes 1 instead of its hash plus 31, e.g. with upper hash h
      // the result is 1 ^ (h + 31).
      return (lower != null ? lower.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
   }

   @Override
   public String toString() {
      Type lower = this.lowerBound;
      if (lower != null) {
         return "? super " + DateFormatter.typeToString(lower);
      } else {
         Type upper = this.upperBound;
         // An Object upper bound with no lower bound prints as a bare "?".
         if (upper == Object.class) {
            return "?";
         } else {
            return "? extends " + DateFormatter.typeToString(upper);
         }
      }
   }
}
