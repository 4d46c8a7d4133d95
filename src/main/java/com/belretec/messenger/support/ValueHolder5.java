/*
 * Wraps the ValueSet taken from an ImageWrapper and gives it value equality: two holders are equal
 * when ListUtils.areEqual reports their sets equal.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class ValueHolder5 {
    public final ValueSet values;

    public ValueHolder5(ImageWrapper rtlSpecifics) {
        // The value field is cast without a check, so an ImageWrapper holding another type throws
        // ClassCastException here.
        this.values = (ValueSet) rtlSpecifics.value;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueHolder5)) {
            return false;
        }
        return ListUtils.areEqual(this.values, ((ValueHolder5) obj).values);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the set's hash code, or 31 for a null set.
        return Arrays.hashCode(new java.lang.Object[]{this.values});
    }
}
