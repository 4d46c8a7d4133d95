/*
 * Represents a null value in the JsValue model. It reads as the string "null", the number 0.0 and
 * false. Calling any function on it throws IllegalStateException naming the function, for example
 * "null has no function foo".
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullValue implements JsValue {
   @Override
   public final JsValue unwrap() {
      return JsValue.NULL;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return other instanceof NullValue;
      }
   }

   @Override
   public final int hashCode() {
      // A constant hash keeps hashCode consistent with equals, which treats all NullValue
      // instances as equal.
      return 1;
   }

   @Override
   public final Iterator iterator() {
      return null;
   }

   @Override
   public final String getString() {
      return "null";
   }

   @Override
   public final Double getNumber() {
      return 0.0D;
   }

   @Override
   public final Boolean getBoolean() {
      return Boolean.FALSE;
   }

   @Override
   public final JsValue callFunction(String name, EmojiCompatHolder scope, ArrayList arguments) {
      throw new IllegalStateException("null has no function ".concat(name));
   }
}
