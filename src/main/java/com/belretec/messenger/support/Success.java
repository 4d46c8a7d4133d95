/*
 * Result that wraps a value; its equality, hash and text form depend only on that value.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

/**
 * A successful result holding a value, which may be null.
 */
public final class Success<T> extends ResultBase<T> {

    /**
     * The encapsulated value.
     */
    public final T value;

    public Success(T obj) {
        super();
        this.value = obj;
    }

    @java.lang.Override
    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof Success)) return false;
        Success success = (Success) other;
        // The comparison is null-safe, so two instances that both hold null are equal.
        if (!Intrinsics.areEqual(this.value, success.value)) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        java.lang.Object obj = this.value;
        // A null value hashes to 0, which is consistent with the equality rule above.
        return (obj == null) ? 0 : obj.hashCode();
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "Success(value=" + this.value + ')';
    }

}
