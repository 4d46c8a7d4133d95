/*
 * Wraps any object as a key whose equality, hash and text all come from that object.
 */
package com.belretec.messenger.support;

public final class Identifier {
  public final Object value;

  public Identifier(Object value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object other) {
    // Equality and hashing call methods on value, so value must be non-null whenever either is
    // used.
    return other == this || other instanceof Identifier && this.value.equals(((Identifier) other).value);
  }

  @Override
  public final int hashCode() {
    return 1000003 ^ this.value.hashCode();
  }

  @Override
  public final String toString() {
    return "Identifier{value=" + this.value + "}";
  }
}
