/*
 * Value object carrying the id of a message to remove. Equality, hash code and text form all
 * depend on messageId alone, so two requests for the same id are interchangeable.
 */
package com.belretec.messenger.support;

public final class MessageRemoveRequested extends hx1 {
   public final String messageId;

   public MessageRemoveRequested(String messageId) {
      super();
      b90.f(messageId, "messageId");
      this.messageId = messageId;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof MessageRemoveRequested) {
            // Other instances count as equal when b90.a finds the ids equal; the same reference
            // returns true with no comparison.
            if (!b90.a(this.messageId, ((MessageRemoveRequested)other).messageId)) {
               return false;
            }
         } else {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      // Agrees with equals, which also looks only at messageId.
      return this.messageId.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderFactory.create("MessageRemoveRequested(messageId=");
      return CodeHelpers.appendStringChar(builder, this.messageId, ')');
   }
}
