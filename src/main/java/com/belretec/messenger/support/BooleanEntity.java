/*
 * Wraps a boolean as an expression value that can be read as a boolean, a number or a string, and
 * that accepts only a toString call. Equality and hash follow the wrapped flag, so two instances
 * holding the same flag are interchangeable as keys.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanEntity implements EntityValue {
    public final boolean value;

    public BooleanEntity(Boolean bool) {
        // A null Boolean is stored as false, so new BooleanEntity(null) equals new
        // BooleanEntity(false).
        if (bool == null) {
            this.value = false;
        } else {
            this.value = bool.booleanValue();
        }
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final Boolean getBoolean() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanEntity)) {
            return false;
        }
        return this.value == ((BooleanEntity) obj).value;
    }

    @Override
    public final Double getNumber() {
        // true maps to 1.0 and false maps to 0.0.
        if (this.value) {
            return Double.valueOf(1.0d);
        }
        return Double.valueOf(0.0d);
    }

    public final int hashCode() {
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final EntityValue unwrap() {
        // Returns a fresh instance with the same flag, not this one.
        return new BooleanEntity(Boolean.valueOf(this.value));
    }

    @Override
    public final String getString() {
        return Boolean.toString(this.value);
    }

    public final String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public final EntityValue callFunction(String str, EmojiCompatHolder emojiCompatHolder, ArrayList arrayList) {
        // Only the name "toString" is accepted, and neither the holder nor the argument list is
        // read. Any other name throws; for example "not" on true gives the message "true.not is
        // not a function.".
        boolean equals = "toString".equals(str);
        boolean z = this.value;
        if (!equals) {
            throw new IllegalArgumentException(Boolean.toString(z) + "." + str + " is not a function.");
        }
        return new StringEntity(Boolean.toString(z));
    }
}
