/*
 * Wraps one non-null error message as a Base2 value; equality, hashing and the Error(message=...)
 * text depend on that message alone.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutError extends Base2 {
  public final String message;

  public CheckoutError(String message) {
    super();
    // Rejecting null here is what lets hashCode call message.hashCode() unguarded.
    Intrinsics.checkNotNullParameter(message, "message");
    this.message = message;
  }

  public String toString() {
    return TextHelpers.appendAndClose(BuilderHelpers.newBuilder("Error(message="), this.message, ')');
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CheckoutError)) {
      return false;
    }
    return Intrinsics.areEqual(this.message, ((CheckoutError) obj).message);
  }

  public int hashCode() {
    return this.message.hashCode();
  }
}
