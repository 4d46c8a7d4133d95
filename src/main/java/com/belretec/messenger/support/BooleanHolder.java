/*
 * Mutable wrapper for one boolean, read and overwritten through its public value field.
 */
package com.belretec.messenger.support;

public final class BooleanHolder {
   public boolean value;
}
