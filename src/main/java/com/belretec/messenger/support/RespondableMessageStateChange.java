/*
 * Payload saying that a message's respondable state changed. It holds the new state and the
 * message, returns the message from create(), and compares by both fields like a data class.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class RespondableMessageStateChange extends ScreenFactory {
   public final RespondableState newState;
   public final MessageModel message;

   public RespondableMessageStateChange(RespondableState newState, MessageModel message) {
      super();
      // Both arguments are rejected when null, so hashCode and equals can call into them without
      // null checks.
      Intrinsics.checkNotNullParameter(newState, "newState");
      Intrinsics.checkNotNullParameter(message, "message");
      this.newState = newState;
      this.message = message;
   }

   @Override
   public final MessageModel create() {
      return this.message;
   }

   @Override
   public final String toString() {
      return StringBuilderFactory.newBuilder("RespondableMessageStateChange(newState=").append(this.newState).append(", message=").append(this.message).append(')').toString();
   }

   @Override
   public final int hashCode() {
      // Combines the two hashes as state hash * 31 + message hash, which matches equals requiring
      // both fields to be equal.
      return this.newState.hashCode() * 31 + this.message.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RespondableMessageStateChange)) {
         return false;
      } else {
         RespondableMessageStateChange change = (RespondableMessageStateChange)other;
         RespondableState otherState = change.newState;
         if (!Intrinsics.areEqual(this.newState, otherState)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.message, change.message);
         }
      }
   }
}
